/*
 * Binds the fr_name_picker layout. inflate builds the tree and passes its root to bind, which
 * looks up six child views by id, stops at the first missing one and throws, and otherwise returns
 * a binding whose fields all hold found views. The root must be a ConstraintLayout, since bind
 * casts it when building the result.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrNamePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final EditText etName;

  /**
   * A Guideline is a view too, so it is found and null-checked like the others even though it only
   * positions its siblings.
   */
  @NonNull
  public final Guideline indicators;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View view9;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private FrNamePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btNext,
      @NonNull EditText etName, @NonNull Guideline indicators, @NonNull TextView tvHeader,
      @NonNull TextView tvHint, @NonNull View view9) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etName = etName;
    this.indicators = indicators;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching happens through addView when
   * attachToParent is true, so a null parent works only with false.
   */
  @NonNull
  public static FrNamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_name_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a ConstraintLayout, the cast fails only after all six lookups pass, at the
   * constructor call, and it throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FrNamePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btNext;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.indicators;
      Guideline indicators = rootView.findViewById(id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      return new FrNamePickerBinding((ConstraintLayout) rootView, btNext, etName, indicators,
          tvHeader, tvHint, view9);
    }
    // id holds the failed lookup, e.g. "com.zalnovik:id/etName" when etName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns null or a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
