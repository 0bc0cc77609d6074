/*
 * Ties the views of the fragment_horoscope layout to typed fields, one per required id, so callers
 * reach them without their own lookups. Both inflate overloads inflate that layout and end in
 * bind, which can also take a root inflated elsewhere. bind checks each id under the root in a
 * fixed order and only builds an instance once all are found, so every field of a returned object
 * is non-null. The first missing id stops the process with a NullPointerException that carries its
 * resource name. Every field holds a TextView or an ImageView found directly in this layout; none
 * of them wraps an included layout.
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

/**
 * Built only by bind, so each reference is final and points into the single tree passed to bind.
 */
public final class FragmentHoroscopeBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btDailyNumber;

  @NonNull
  public final TextView btDailyReadyMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivCompat1;

  @NonNull
  public final ImageView ivCompat2;

  @NonNull
  public final ImageView ivCompat3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDailyText;

  @NonNull
  public final TextView tvDailyTitle;

  @NonNull
  public final TextView tvMonthTitle;

  @NonNull
  public final TextView tvMonthValue;

  @NonNull
  public final TextView tvMonthViewMore;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvWeekReadMode;

  @NonNull
  public final TextView tvYearTitle;

  @NonNull
  public final TextView tvYearValue;

  @NonNull
  public final TextView tvYearViewMore;

  /**
   * Stores what bind found without further checks; bind is its only caller, so the non-null
   * annotations hold by construction.
   */
  private FragmentHoroscopeBinding(@NonNull FrameLayout rootView, @NonNull TextView btDailyNumber,
      @NonNull TextView btDailyReadyMore, @NonNull ImageView imageView,
      @NonNull ImageView imageView11, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView7, @NonNull ImageView ivCompat1, @NonNull ImageView ivCompat2,
      @NonNull ImageView ivCompat3, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView121, @NonNull TextView textView125,
      @NonNull TextView textView14, @NonNull TextView textView2, @NonNull TextView textView24,
      @NonNull TextView textView3, @NonNull TextView textView34, @NonNull TextView textView4,
      @NonNull TextView textView44, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvDailyText,
      @NonNull TextView tvDailyTitle, @NonNull TextView tvMonthTitle,
      @NonNull TextView tvMonthValue, @NonNull TextView tvMonthViewMore,
      @NonNull TextView tvTodayDate, @NonNull TextView tvWeekReadMode,
      @NonNull TextView tvYearTitle, @NonNull TextView tvYearValue,
      @NonNull TextView tvYearViewMore) {
    this.rootView = rootView;
    this.btDailyNumber = btDailyNumber;
    this.btDailyReadyMore = btDailyReadyMore;
    this.imageView = imageView;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.ivCompat1 = ivCompat1;
    this.ivCompat2 = ivCompat2;
    this.ivCompat3 = ivCompat3;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView121 = textView121;
    this.textView125 = textView125;
    this.textView14 = textView14;
    this.textView2 = textView2;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView34 = textView34;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvDailyText = tvDailyText;
    this.tvDailyTitle = tvDailyTitle;
    this.tvMonthTitle = tvMonthTitle;
    this.tvMonthValue = tvMonthValue;
    this.tvMonthViewMore = tvMonthViewMore;
    this.tvTodayDate = tvTodayDate;
    this.tvWeekReadMode = tvWeekReadMode;
    this.tvYearTitle = tvYearTitle;
    this.tvYearValue = tvYearValue;
    this.tvYearViewMore = tvYearViewMore;
  }

  /**
   * Returns the FrameLayout handed to bind, the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root carries no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is attached through
   * parent.addView.
   */
  @NonNull
  public static FragmentHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root rather than parent. Passing parent
    // lets the inflater build layout parameters that fit that container.
    View root = inflater.inflate(R.layout.fragment_horoscope, parent, false);
    // The manual add appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id is thrown from bind after the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up the ids one by one in the order below and gives up at the first absent one, so only
   * that one is reported. findViewById searches rootView and its descendants, so rootView must
   * contain every required id. rootView itself must be a FrameLayout because of the cast at the
   * end, and each found view must match its cast or a ClassCastException is thrown.
   */
  @NonNull
  public static FragmentHoroscopeBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // A normal exit from this block is only possible through the return at its end; every break
    // falls through to the throw below.
    missingId: {
      // id is always assigned before its lookup, so at a break it still holds the id that failed.
      // Example: if ivCompat2 is absent, the lookups from btDailyNumber through ivCompat1 have
      // succeeded, id is R.id.ivCompat2, and ivCompat3 and every later id are never looked up.
      id = R.id.btDailyNumber;
      TextView btDailyNumber = (TextView) rootView.findViewById(id);
      if (btDailyNumber == null) {
        break missingId;
      }

      id = R.id.btDailyReadyMore;
      TextView btDailyReadyMore = (TextView) rootView.findViewById(id);
      if (btDailyReadyMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.ivCompat1;
      ImageView ivCompat1 = (ImageView) rootView.findViewById(id);
      if (ivCompat1 == null) {
        break missingId;
      }

      id = R.id.ivCompat2;
      ImageView ivCompat2 = (ImageView) rootView.findViewById(id);
      if (ivCompat2 == null) {
        break missingId;
      }

      id = R.id.ivCompat3;
      ImageView ivCompat3 = (ImageView) rootView.findViewById(id);
      if (ivCompat3 == null) {
        break missingId;
      }

      // textView and the numbered TextView and ImageView ids follow the same check. A rename in
      // the layout must be matched here and in the field, or bind fails at that id.
      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = (TextView) rootView.findViewById(id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = (TextView) rootView.findViewById(id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = (TextView) rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvDailyText;
      TextView tvDailyText = (TextView) rootView.findViewById(id);
      if (tvDailyText == null) {
        break missingId;
      }

      id = R.id.tvDailyTitle;
      TextView tvDailyTitle = (TextView) rootView.findViewById(id);
      if (tvDailyTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      TextView tvMonthTitle = (TextView) rootView.findViewById(id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthValue;
      TextView tvMonthValue = (TextView) rootView.findViewById(id);
      if (tvMonthValue == null) {
        break missingId;
      }

      id = R.id.tvMonthViewMore;
      TextView tvMonthViewMore = (TextView) rootView.findViewById(id);
      if (tvMonthViewMore == null) {
        break missingId;
      }

      id = R.id.tvTodayDate;
      TextView tvTodayDate = (TextView) rootView.findViewById(id);
      if (tvTodayDate == null) {
        break missingId;
      }

      id = R.id.tvWeekReadMode;
      TextView tvWeekReadMode = (TextView) rootView.findViewById(id);
      if (tvWeekReadMode == null) {
        break missingId;
      }

      id = R.id.tvYearTitle;
      TextView tvYearTitle = (TextView) rootView.findViewById(id);
      if (tvYearTitle == null) {
        break missingId;
      }

      id = R.id.tvYearValue;
      TextView tvYearValue = (TextView) rootView.findViewById(id);
      if (tvYearValue == null) {
        break missingId;
      }

      id = R.id.tvYearViewMore;
      TextView tvYearViewMore = (TextView) rootView.findViewById(id);
      if (tvYearViewMore == null) {
        break missingId;
      }

      // The order of these arguments must follow the constructor's parameter order. A swap of two
      // views of the same type would still compile but would bind each field to the other's view.
      return new FragmentHoroscopeBinding((FrameLayout) rootView, btDailyNumber, btDailyReadyMore,
          imageView, imageView11, imageView2, imageView3, imageView7, ivCompat1, ivCompat2,
          ivCompat3, textView, textView10, textView11, textView121, textView125, textView14,
          textView2, textView24, textView3, textView34, textView4, textView44, textView6, textView7,
          textView8, textView9, tvDailyText, tvDailyTitle, tvMonthTitle, tvMonthValue,
          tvMonthViewMore, tvTodayDate, tvWeekReadMode, tvYearTitle, tvYearValue, tvYearViewMore);
    }
    // The numeric id is turned into its resource name, of the form package:id/entry, so the
    // message reads like the layout's own id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, and the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
