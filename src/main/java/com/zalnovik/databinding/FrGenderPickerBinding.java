/*
 * Wraps the fr_gender_picker layout in typed references to ten of its views. inflate builds the
 * hierarchy and calls bind; bind finds each view by ID and throws on the first one that is absent;
 * the private constructor stores the results in final fields. Because bind is the only path to the
 * constructor, every field of a returned binding is non-null, and getRoot returns the
 * ConstraintLayout that bind was called with.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrGenderPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btNext;

  /**
   * indicators is a Guideline, yet bind looks it up and holds it like the other views. If the
   * layout gave this ID a different view type, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final Guideline indicators;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivFemaleSelected;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivMaleSelected;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMale;

  /**
   * The constructor only copies references and is reachable only from bind, after every lookup has
   * succeeded.
   */
  private FrGenderPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btNext,
      @NonNull Guideline indicators, @NonNull ImageView ivFemale,
      @NonNull ImageView ivFemaleSelected, @NonNull ImageView ivMale,
      @NonNull ImageView ivMaleSelected, @NonNull TextView tvFemale, @NonNull TextView tvHeader,
      @NonNull TextView tvHint, @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.indicators = indicators;
    this.ivFemale = ivFemale;
    this.ivFemaleSelected = ivFemaleSelected;
    this.ivMale = ivMale;
    this.ivMaleSelected = ivMaleSelected;
    this.tvFemale = tvFemale;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call. parent only supplies layout parameters, and the
    // addView below does any attaching. That call throws NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fr_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FrGenderPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Views are checked in order from btNext to tvMale. For example, if ivMale and tvHint are both
    // absent, the error names ivMale and tvHint is never searched.
    missingId: {
      id = R.id.btNext;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.indicators;
      Guideline indicators = rootView.findViewById(id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivFemaleSelected;
      ImageView ivFemaleSelected = rootView.findViewById(id);
      if (ivFemaleSelected == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivMaleSelected;
      ImageView ivMaleSelected = rootView.findViewById(id);
      if (ivMaleSelected == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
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

      id = R.id.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // rootView is cast only once all ten views are found. A root of another type therefore
      // causes ClassCastException, not the missing-view message.
      return new FrGenderPickerBinding((ConstraintLayout) rootView, btNext, indicators, ivFemale,
          ivFemaleSelected, ivMale, ivMaleSelected, tvFemale, tvHeader, tvHint, tvMale);
    }
    // The ID of the failed lookup becomes its resource name, so the message says which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
