/*
 * Binds the fr_notifications_picker layout. inflate creates the tree and passes its root to bind,
 * which looks up ten child views by id in a fixed order. bind either throws for the first missing
 * view or returns a binding with every field filled. The root must be a ConstraintLayout, since
 * bind casts it and getRoot returns that type.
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
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

public final class FrNotificationsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btNext;

  /**
   * The date and time picker widget comes from the singledateandtimepicker library. A view with
   * this id but of another type would fail with ClassCastException at the assignment in bind, not
   * with the missing-view message.
   */
  @NonNull
  public final SingleDateAndTimePicker dayPickerD;

  @NonNull
  public final Guideline indicators;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private and called only from bind. Four parameters are plain Views, so their order against the
   * call in bind decides which found view each of view1 to view4 gets.
   */
  private FrNotificationsPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btNext,
      @NonNull SingleDateAndTimePicker dayPickerD, @NonNull Guideline indicators,
      @NonNull ImageView ivBell, @NonNull TextView tvHeader, @NonNull TextView tvHint,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.dayPickerD = dayPickerD;
    this.indicators = indicators;
    this.ivBell = ivBell;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, cast once, so repeated calls return the same object.
    return rootView;
  }

  @NonNull
  public static FrNotificationsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and the caller attaches getRoot later. With
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FrNotificationsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_notifications_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing. With both ivBell and view2
   * absent, only ivBell is named, because its check runs first.
   */
  @NonNull
  public static FrNotificationsPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btNext;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.dayPickerD;
      SingleDateAndTimePicker dayPickerD = rootView.findViewById(id);
      if (dayPickerD == null) {
        break missingId;
      }

      id = R.id.indicators;
      Guideline indicators = rootView.findViewById(id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = rootView.findViewById(id);
      if (ivBell == null) {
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

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Each local passed here got through its null check above, so no field can hold null.
      return new FrNotificationsPickerBinding((ConstraintLayout) rootView, btNext, dayPickerD,
          indicators, ivBell, tvHeader, tvHint, view1, view2, view3, view4);
    }
    // Reached only through a break, e.g. "com.zalnovik:id/view3" when view3 is absent.
    // Failing here keeps null out of every @NonNull field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
