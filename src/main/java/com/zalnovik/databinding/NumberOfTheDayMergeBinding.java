/*
 * Holds typed references to the views of the number_of_the_day_merge layout after it is inflated
 * straight into a caller's parent. inflate adds the layout's views to the given parent and then
 * hands that parent to bind, so the parent itself becomes the binding's root. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, turning its ID
 * into a resource name for the exception message.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class NumberOfTheDayMergeBinding implements ViewBinding {
  /**
   * The container the views were bound from; when built through inflate this is the caller's
   * parent, not a view from the layout.
   */
  private final View rootView;

  public final TextView btDailyNumber;

  public final ImageView imageView7;

  public final FrameLayout mar;

  public final FrameLayout numberOfDayView;

  public final TextView textView2;

  public final TextView tvDayNumber;

  private NumberOfTheDayMergeBinding(View rootView, TextView btDailyNumber, ImageView imageView7,
      FrameLayout mar, FrameLayout numberOfDayView, TextView textView2, TextView tvDayNumber) {
    this.rootView = rootView;
    this.btDailyNumber = btDailyNumber;
    this.imageView7 = imageView7;
    this.mar = mar;
    this.numberOfDayView = numberOfDayView;
    this.textView2 = textView2;
    this.tvDayNumber = tvDayNumber;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front, since the views are inflated into it and it then serves as
   * the root passed to bind.
   */
  public static NumberOfTheDayMergeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.number_of_the_day_merge, parent);
    return bind(parent);
  }

  public static NumberOfTheDayMergeBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btDailyNumber;
      TextView btDailyNumber = (TextView) rootView.findViewById(id);
      if (btDailyNumber == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.mar;
      FrameLayout mar = (FrameLayout) rootView.findViewById(id);
      if (mar == null) {
        break missingId;
      }

      id = R.id.numberOfDayView;
      FrameLayout numberOfDayView = (FrameLayout) rootView.findViewById(id);
      if (numberOfDayView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvDayNumber;
      TextView tvDayNumber = (TextView) rootView.findViewById(id);
      if (tvDayNumber == null) {
        break missingId;
      }

      return new NumberOfTheDayMergeBinding(rootView, btDailyNumber, imageView7, mar,
          numberOfDayView, textView2, tvDayNumber);
    }
    // Only reached after a break, so id names the first missing view; if tvDayNumber is absent
    // after the other five were found, the message ends with the resource name of
    // R.id.tvDayNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
