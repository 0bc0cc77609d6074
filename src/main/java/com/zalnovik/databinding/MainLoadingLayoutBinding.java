/*
 * Binds the main_loading_layout tree: the root must be a FrameLayout, and twenty-four descendants
 * are found by id and held in final fields for callers to reach without further searching. inflate
 * builds the tree unattached, adds it to a parent only when asked, and passes it to bind. bind
 * checks the ids in the same order the fields are declared and throws at the first lookup that
 * returns null, so a layout missing several views reports only the earliest. Four of the fields
 * are FrameLayouts, two are ImageViews, thirteen are TextViews and five are plain Views.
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
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class MainLoadingLayoutBinding implements ViewBinding {
  /**
   * The inflated or supplied root; typed as FrameLayout because bind casts to it, so getRoot can
   * return that type without a cast at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of four FrameLayout fields, with btTodayPlaceholder, btTomorrowPlaceholder and
   * btWeekPlaceholder; btReadMorePlaceholder sits among them but is a TextView. If the layout
   * changes any of these types, bind throws ClassCastException at the matching assignment.
   */
  @NonNull
  public final FrameLayout btMonthPlaceholder;

  @NonNull
  public final TextView btReadMorePlaceholder;

  @NonNull
  public final FrameLayout btTodayPlaceholder;

  @NonNull
  public final FrameLayout btTomorrowPlaceholder;

  @NonNull
  public final FrameLayout btWeekPlaceholder;

  @NonNull
  public final ImageView leftDotsPlaceholder;

  /**
   * Declared as plain View, so any widget type under this id is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View lineChartPlaceholder;

  /**
   * This field and the next three are also plain Views, so their lookups cannot throw
   * ClassCastException whatever type the layout uses.
   */
  @NonNull
  public final View rbDayPlaceholder;

  @NonNull
  public final View rbHealthPlaceholder;

  @NonNull
  public final View rbLovePlaceholder;

  @NonNull
  public final View rbWorkPlaceholder;

  @NonNull
  public final ImageView rightDotsPlaceholder;

  @NonNull
  public final TextView textView11Placeholder;

  @NonNull
  public final TextView tvBlock1HintPlaceholder;

  @NonNull
  public final TextView tvBlock2HintPlaceholder;

  @NonNull
  public final TextView tvBlock3HintPlaceholder;

  @NonNull
  public final TextView tvMainHeaderPlaceholder;

  @NonNull
  public final TextView tvMonthPlaceholder;

  @NonNull
  public final TextView tvRatingDayPlaceholder;

  @NonNull
  public final TextView tvRhythmTitlePlaceholder;

  @NonNull
  public final TextView tvTabTextPlaceholder;

  @NonNull
  public final TextView tvTodayPlaceholder;

  @NonNull
  public final TextView tvTomorrowPlaceholder;

  @NonNull
  public final TextView tvWeekPlaceholder;

  /**
   * Private and taking all twenty-five views in declaration order; only bind calls it, once every
   * lookup has succeeded, so no field is ever null.
   */
  private MainLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btMonthPlaceholder, @NonNull TextView btReadMorePlaceholder,
      @NonNull FrameLayout btTodayPlaceholder, @NonNull FrameLayout btTomorrowPlaceholder,
      @NonNull FrameLayout btWeekPlaceholder, @NonNull ImageView leftDotsPlaceholder,
      @NonNull View lineChartPlaceholder, @NonNull View rbDayPlaceholder,
      @NonNull View rbHealthPlaceholder, @NonNull View rbLovePlaceholder,
      @NonNull View rbWorkPlaceholder, @NonNull ImageView rightDotsPlaceholder,
      @NonNull TextView textView11Placeholder, @NonNull TextView tvBlock1HintPlaceholder,
      @NonNull TextView tvBlock2HintPlaceholder, @NonNull TextView tvBlock3HintPlaceholder,
      @NonNull TextView tvMainHeaderPlaceholder, @NonNull TextView tvMonthPlaceholder,
      @NonNull TextView tvRatingDayPlaceholder, @NonNull TextView tvRhythmTitlePlaceholder,
      @NonNull TextView tvTabTextPlaceholder, @NonNull TextView tvTodayPlaceholder,
      @NonNull TextView tvTomorrowPlaceholder, @NonNull TextView tvWeekPlaceholder) {
    this.rootView = rootView;
    this.btMonthPlaceholder = btMonthPlaceholder;
    this.btReadMorePlaceholder = btReadMorePlaceholder;
    this.btTodayPlaceholder = btTodayPlaceholder;
    this.btTomorrowPlaceholder = btTomorrowPlaceholder;
    this.btWeekPlaceholder = btWeekPlaceholder;
    this.leftDotsPlaceholder = leftDotsPlaceholder;
    this.lineChartPlaceholder = lineChartPlaceholder;
    this.rbDayPlaceholder = rbDayPlaceholder;
    this.rbHealthPlaceholder = rbHealthPlaceholder;
    this.rbLovePlaceholder = rbLovePlaceholder;
    this.rbWorkPlaceholder = rbWorkPlaceholder;
    this.rightDotsPlaceholder = rightDotsPlaceholder;
    this.textView11Placeholder = textView11Placeholder;
    this.tvBlock1HintPlaceholder = tvBlock1HintPlaceholder;
    this.tvBlock2HintPlaceholder = tvBlock2HintPlaceholder;
    this.tvBlock3HintPlaceholder = tvBlock3HintPlaceholder;
    this.tvMainHeaderPlaceholder = tvMainHeaderPlaceholder;
    this.tvMonthPlaceholder = tvMonthPlaceholder;
    this.tvRatingDayPlaceholder = tvRatingDayPlaceholder;
    this.tvRhythmTitlePlaceholder = tvRhythmTitlePlaceholder;
    this.tvTabTextPlaceholder = tvTabTextPlaceholder;
    this.tvTodayPlaceholder = tvTodayPlaceholder;
    this.tvTomorrowPlaceholder = tvTomorrowPlaceholder;
    this.tvWeekPlaceholder = tvWeekPlaceholder;
  }

  /**
   * Covariant override of the ViewBinding method, returning the same FrameLayout passed to the
   * constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is created on its own and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is wanted, so inflate returns the new root rather than
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.main_loading_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here; attachToParent set to true requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoadingLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // id is reassigned before every lookup so that, on any break, it identifies exactly the child
    // that was not found.
    missingId: {
      id = R.id.btMonthPlaceholder;
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicated id binds whichever view that search reaches first.
      FrameLayout btMonthPlaceholder = rootView.findViewById(id);
      if (btMonthPlaceholder == null) {
        break missingId;
      }

      id = R.id.btReadMorePlaceholder;
      TextView btReadMorePlaceholder = rootView.findViewById(id);
      if (btReadMorePlaceholder == null) {
        break missingId;
      }

      id = R.id.btTodayPlaceholder;
      FrameLayout btTodayPlaceholder = rootView.findViewById(id);
      if (btTodayPlaceholder == null) {
        break missingId;
      }

      id = R.id.btTomorrowPlaceholder;
      FrameLayout btTomorrowPlaceholder = rootView.findViewById(id);
      if (btTomorrowPlaceholder == null) {
        break missingId;
      }

      id = R.id.btWeekPlaceholder;
      FrameLayout btWeekPlaceholder = rootView.findViewById(id);
      if (btWeekPlaceholder == null) {
        break missingId;
      }

      id = R.id.leftDotsPlaceholder;
      ImageView leftDotsPlaceholder = rootView.findViewById(id);
      if (leftDotsPlaceholder == null) {
        break missingId;
      }

      id = R.id.lineChartPlaceholder;
      View lineChartPlaceholder = rootView.findViewById(id);
      if (lineChartPlaceholder == null) {
        break missingId;
      }

      id = R.id.rbDayPlaceholder;
      View rbDayPlaceholder = rootView.findViewById(id);
      if (rbDayPlaceholder == null) {
        break missingId;
      }

      id = R.id.rbHealthPlaceholder;
      View rbHealthPlaceholder = rootView.findViewById(id);
      if (rbHealthPlaceholder == null) {
        break missingId;
      }

      id = R.id.rbLovePlaceholder;
      View rbLovePlaceholder = rootView.findViewById(id);
      if (rbLovePlaceholder == null) {
        break missingId;
      }

      id = R.id.rbWorkPlaceholder;
      View rbWorkPlaceholder = rootView.findViewById(id);
      if (rbWorkPlaceholder == null) {
        break missingId;
      }

      id = R.id.rightDotsPlaceholder;
      ImageView rightDotsPlaceholder = rootView.findViewById(id);
      if (rightDotsPlaceholder == null) {
        break missingId;
      }

      // Worked example: if textView11Placeholder is absent, the twelve lookups above pass, the
      // break leaves id equal to R.id.textView11Placeholder, and the eleven lookups below are
      // never tried.
      id = R.id.textView11Placeholder;
      TextView textView11Placeholder = rootView.findViewById(id);
      if (textView11Placeholder == null) {
        break missingId;
      }

      id = R.id.tvBlock1HintPlaceholder;
      TextView tvBlock1HintPlaceholder = rootView.findViewById(id);
      if (tvBlock1HintPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvBlock2HintPlaceholder;
      TextView tvBlock2HintPlaceholder = rootView.findViewById(id);
      if (tvBlock2HintPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvBlock3HintPlaceholder;
      TextView tvBlock3HintPlaceholder = rootView.findViewById(id);
      if (tvBlock3HintPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvMainHeaderPlaceholder;
      TextView tvMainHeaderPlaceholder = rootView.findViewById(id);
      if (tvMainHeaderPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvMonthPlaceholder;
      TextView tvMonthPlaceholder = rootView.findViewById(id);
      if (tvMonthPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvRatingDayPlaceholder;
      TextView tvRatingDayPlaceholder = rootView.findViewById(id);
      if (tvRatingDayPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvRhythmTitlePlaceholder;
      TextView tvRhythmTitlePlaceholder = rootView.findViewById(id);
      if (tvRhythmTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.tvTabTextPlaceholder;
      TextView tvTabTextPlaceholder = rootView.findViewById(id);
      if (tvTabTextPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvTodayPlaceholder;
      TextView tvTodayPlaceholder = rootView.findViewById(id);
      if (tvTodayPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvTomorrowPlaceholder;
      TextView tvTomorrowPlaceholder = rootView.findViewById(id);
      if (tvTomorrowPlaceholder == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child exists.
      id = R.id.tvWeekPlaceholder;
      TextView tvWeekPlaceholder = rootView.findViewById(id);
      if (tvWeekPlaceholder == null) {
        break missingId;
      }

      // The root cast comes only after all twenty-four lookups, so a root that is not a
      // FrameLayout and also lacks a child reports the missing child first.
      return new MainLoadingLayoutBinding((FrameLayout) rootView, btMonthPlaceholder,
          btReadMorePlaceholder, btTodayPlaceholder, btTomorrowPlaceholder, btWeekPlaceholder,
          leftDotsPlaceholder, lineChartPlaceholder, rbDayPlaceholder, rbHealthPlaceholder,
          rbLovePlaceholder, rbWorkPlaceholder, rightDotsPlaceholder, textView11Placeholder,
          tvBlock1HintPlaceholder, tvBlock2HintPlaceholder, tvBlock3HintPlaceholder,
          tvMainHeaderPlaceholder, tvMonthPlaceholder, tvRatingDayPlaceholder,
          tvRhythmTitlePlaceholder, tvTabTextPlaceholder, tvTodayPlaceholder, tvTomorrowPlaceholder,
          tvWeekPlaceholder);
    }
    // The name has the form package:type/entry, for example
    // "com.zalnovik:id/tvWeekPlaceholder".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so callers receive either a fully populated binding or an
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
