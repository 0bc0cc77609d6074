/*
 * Wraps the language_dialog_popup layout, whose root must be a FrameLayout, and keeps its two
 * required text children. Callers get it from inflate, which may add the root to a parent before
 * binding, or call bind directly on an existing tree.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class LanguageDialogPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView enLang;

  @NonNull
  public final TextView ruLang;

  private LanguageDialogPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView enLang,
      @NonNull TextView ruLang) {
    this.rootView = rootView;
    this.enLang = enLang;
    this.ruLang = ruLang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the new root; attachment, if wanted,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.language_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDialogPopupBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // enLang is looked up first, so if both children are absent the error names enLang.
    missingId: {
      id = R.id.enLang;
      TextView enLang = rootView.findViewById(id);
      if (enLang == null) {
        break missingId;
      }

      id = R.id.ruLang;
      TextView ruLang = rootView.findViewById(id);
      if (ruLang == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, only after both
      // lookups succeed.
      return new LanguageDialogPopupBinding((FrameLayout) rootView, enLang, ruLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
