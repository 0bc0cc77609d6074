/*
 * Wraps the native_ad_container layout, whose root must be a LinearLayout, and exposes the root
 * plus one required LinearLayout child found by the id ad_container. inflate creates the tree,
 * optionally attaches it, and hands it to bind.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class NativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  /**
   * Not looked up: bind sets it to rootView, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout nativeAdLayout;

  private NativeAdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull LinearLayout nativeAdLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdContainerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a thrown error always names ad_container.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a wrong root type surfaces only when
      // ad_container exists.
      LinearLayout nativeAdLayout = (LinearLayout) rootView;

      return new NativeAdContainerBinding((LinearLayout) rootView, adContainer, nativeAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
