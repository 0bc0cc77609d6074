/*
 * Gives typed access to the four required views of the quote_of_day_merge layout after inflating
 * it straight into a given parent. inflate rejects a null parent, adds the layout to it and binds
 * the parent, which then serves as the root; bind checks the IDs one after another and throws on
 * the first one it cannot find.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class QuoteOfDayMergeBinding implements ViewBinding {
  private final View rootView;

  public final TextView btDailyReadyMore;

  public final FrameLayout dayQuoteView;

  public final TextView tvDailyText;

  public final TextView tvDailyTitle;

  private QuoteOfDayMergeBinding(View rootView, TextView btDailyReadyMore, FrameLayout dayQuoteView,
      TextView tvDailyText, TextView tvDailyTitle) {
    this.rootView = rootView;
    this.btDailyReadyMore = btDailyReadyMore;
    this.dayQuoteView = dayQuoteView;
    this.tvDailyText = tvDailyText;
    this.tvDailyTitle = tvDailyTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static QuoteOfDayMergeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.quote_of_day_merge, parent);
    // Binding the parent rather than a returned view is what makes getRoot hand back the caller's
    // container.
    return bind(parent);
  }

  public static QuoteOfDayMergeBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btDailyReadyMore;
      TextView btDailyReadyMore = (TextView) rootView.findViewById(id);
      if (btDailyReadyMore == null) {
        break missingId;
      }

      id = R.id.dayQuoteView;
      FrameLayout dayQuoteView = (FrameLayout) rootView.findViewById(id);
      if (dayQuoteView == null) {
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

      return new QuoteOfDayMergeBinding(rootView, btDailyReadyMore, dayQuoteView, tvDailyText,
          tvDailyTitle);
    }
    // If btDailyReadyMore and tvDailyTitle were both absent, only btDailyReadyMore is reported,
    // because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
