/*
 * Gives typed access to the views of the fr_birth_date_picker layout. The inflate overloads build
 * the view tree from that layout resource and pass its root to bind. bind finds each child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. getRoot then hands the top ConstraintLayout to the caller for display.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

/**
 * Instances come only from bind, which passes all fifteen child views or throws, so every public
 * field is non-null once an instance exists.
 */
public final class FrBirthDatePickerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which overrides ViewBinding and returns the concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final SingleDateAndTimePicker dayPickerD;

  @NonNull
  public final SingleDateAndTimePicker dayPickerM;

  @NonNull
  public final SingleDateAndTimePicker dayPickerY;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is a ConstraintLayout helper rather than a visible widget, yet bind still requires
   * it to be present like any other child.
   */
  @NonNull
  public final Guideline indicators;

  @NonNull
  public final ImageView ivHero;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private, so bind is the only way in; it stores each argument as given and checks nothing
   * itself.
   */
  private FrBirthDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btNext,
      @NonNull SingleDateAndTimePicker dayPickerD, @NonNull SingleDateAndTimePicker dayPickerM,
      @NonNull SingleDateAndTimePicker dayPickerY, @NonNull FrameLayout frameLayout,
      @NonNull Guideline indicators, @NonNull ImageView ivHero, @NonNull TextView tvHeader,
      @NonNull TextView tvHint, @NonNull View view1, @NonNull View view2, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.dayPickerD = dayPickerD;
    this.dayPickerM = dayPickerM;
    this.dayPickerY = dayPickerY;
    this.frameLayout = frameLayout;
    this.indicators = indicators;
    this.ivHero = ivHero;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.view1 = view1;
    this.view2 = view2;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is created without layout params from
   * any container.
   */
  @NonNull
  public static FrBirthDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrBirthDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true it would return the parent, and bind must receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.fr_birth_date_picker, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; the cast when building the result throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public static FrBirthDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both btNext and tvHint are
      // absent, the message names btNext.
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

      id = R.id.dayPickerM;
      SingleDateAndTimePicker dayPickerM = rootView.findViewById(id);
      if (dayPickerM == null) {
        break missingId;
      }

      id = R.id.dayPickerY;
      SingleDateAndTimePicker dayPickerY = rootView.findViewById(id);
      if (dayPickerY == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.indicators;
      Guideline indicators = rootView.findViewById(id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.ivHero;
      ImageView ivHero = rootView.findViewById(id);
      if (ivHero == null) {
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

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      return new FrBirthDatePickerBinding((ConstraintLayout) rootView, btNext, dayPickerD,
          dayPickerM, dayPickerY, frameLayout, indicators, ivHero, tvHeader, tvHint, view1, view2,
          view5, view6, view7, view8);
    }
    // Reached only by a break, so id holds the lookup that failed; getResourceName turns it into a
    // readable "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException instead of returning a binding that has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
