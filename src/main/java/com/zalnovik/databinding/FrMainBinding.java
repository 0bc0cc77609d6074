/*
 * Holds typed references to the views of the fr_main layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the tree from R.layout.fr_main and passes its
 * root to bind. bind looks up each required child by id in a fixed order, wraps four included
 * sub-layouts in their own binding classes, and only then calls the private constructor. If bind
 * finds every view, it returns a binding whose fields are all set; if it misses one, it throws, so
 * callers never get a partly filled binding.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was bound to. A new tree needs a new instance from inflate or bind.
 */
public final class FrMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object as mainRootView, so
   * both fields refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainerMain;

  @NonNull
  public final FrameLayout btMonth;

  @NonNull
  public final TextView btReadMore;

  @NonNull
  public final FrameLayout btToday;

  @NonNull
  public final FrameLayout btTomorrow;

  @NonNull
  public final FrameLayout btWeek;

  /**
   * Holds the binding object made by passing the view with id dayQuoteView to
   * QuoteOfDayMergeBinding.bind, not the raw view. Views inside that include are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final QuoteOfDayMergeBinding dayQuoteView;

  /**
   * Binding made from the included view with id header by HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView ivTextCover;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final LineChart lineChart;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot always return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout mainRootView;

  /**
   * Binding made from the included view with id numberOfDayView by
   * NumberOfTheDayMergeBinding.bind.
   */
  @NonNull
  public final NumberOfTheDayMergeBinding numberOfDayView;

  /**
   * Found by R.id.promo_header_tv, the only field here whose name is not spelled the same as its
   * id resource.
   */
  @NonNull
  public final TextView promoHeaderTv;

  @NonNull
  public final MaterialRatingBar rbDay;

  @NonNull
  public final MaterialRatingBar rbHealth;

  @NonNull
  public final MaterialRatingBar rbLove;

  @NonNull
  public final MaterialRatingBar rbWork;

  @NonNull
  public final ImageView rightDots;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Binding made from the included view with id toolbar by CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAverage1;

  @NonNull
  public final TextView tvAverage2;

  @NonNull
  public final TextView tvBlock1Hint;

  @NonNull
  public final TextView tvBlock2Hint;

  @NonNull
  public final TextView tvBlock3Hint;

  @NonNull
  public final TextView tvEmotionalNumber;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final TextView tvHeader3;

  @NonNull
  public final TextView tvIntNumber;

  @NonNull
  public final TextView tvMainHeader;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPhysicalNumber;

  @NonNull
  public final TextView tvRatingDay;

  @NonNull
  public final TextView tvRhythmTitle;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   * Many parameters share a type, so the order here must match the call at the end of bind. A swap
   * would still compile but would bind the wrong view.
   */
  private FrMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainerMain,
      @NonNull FrameLayout btMonth, @NonNull TextView btReadMore, @NonNull FrameLayout btToday,
      @NonNull FrameLayout btTomorrow, @NonNull FrameLayout btWeek,
      @NonNull QuoteOfDayMergeBinding dayQuoteView, @NonNull HeaderBinding header,
      @NonNull ImageView imageView19, @NonNull ImageView ivTextCover, @NonNull ImageView leftDots,
      @NonNull LineChart lineChart, @NonNull FrameLayout mainRootView,
      @NonNull NumberOfTheDayMergeBinding numberOfDayView, @NonNull TextView promoHeaderTv,
      @NonNull MaterialRatingBar rbDay, @NonNull MaterialRatingBar rbHealth,
      @NonNull MaterialRatingBar rbLove, @NonNull MaterialRatingBar rbWork,
      @NonNull ImageView rightDots, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView textView11,
      @NonNull TextView textView15, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView tvAverage1,
      @NonNull TextView tvAverage2, @NonNull TextView tvBlock1Hint, @NonNull TextView tvBlock2Hint,
      @NonNull TextView tvBlock3Hint, @NonNull TextView tvEmotionalNumber,
      @NonNull TextView tvHeader2, @NonNull TextView tvHeader3, @NonNull TextView tvIntNumber,
      @NonNull TextView tvMainHeader, @NonNull TextView tvMonth,
      @NonNull TextView tvPhysicalNumber, @NonNull TextView tvRatingDay,
      @NonNull TextView tvRhythmTitle, @NonNull TextView tvTabText, @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow, @NonNull TextView tvWeek, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.adContainerMain = adContainerMain;
    this.btMonth = btMonth;
    this.btReadMore = btReadMore;
    this.btToday = btToday;
    this.btTomorrow = btTomorrow;
    this.btWeek = btWeek;
    this.dayQuoteView = dayQuoteView;
    this.header = header;
    this.imageView19 = imageView19;
    this.ivTextCover = ivTextCover;
    this.leftDots = leftDots;
    this.lineChart = lineChart;
    this.mainRootView = mainRootView;
    this.numberOfDayView = numberOfDayView;
    this.promoHeaderTv = promoHeaderTv;
    this.rbDay = rbDay;
    this.rbHealth = rbHealth;
    this.rbLove = rbLove;
    this.rbWork = rbWork;
    this.rightDots = rightDots;
    this.scrollView = scrollView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.toolbar = toolbar;
    this.tvAverage1 = tvAverage1;
    this.tvAverage2 = tvAverage2;
    this.tvBlock1Hint = tvBlock1Hint;
    this.tvBlock2Hint = tvBlock2Hint;
    this.tvBlock3Hint = tvBlock3Hint;
    this.tvEmotionalNumber = tvEmotionalNumber;
    this.tvHeader2 = tvHeader2;
    this.tvHeader3 = tvHeader3;
    this.tvIntNumber = tvIntNumber;
    this.tvMainHeader = tvMainHeader;
    this.tvMonth = tvMonth;
    this.tvPhysicalNumber = tvPhysicalNumber;
    this.tvRatingDay = tvRatingDay;
    this.tvRhythmTitle = tvRhythmTitle;
    this.tvTabText = tvTabText;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.tvWeek = tvWeek;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  /**
   * Returns the FrameLayout cast from the view that bind received, with no lookup, so each call
   * gives the same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root, and
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FrMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params for the root. attachToParent true then attaches the root through addView, which
   * needs a non-null parent. bind runs on the inflated root, not on the parent, after any
   * attaching.
   */
  @NonNull
  public static FrMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout holding all required ids, whether it came from
   * inflate or is already on screen. findViewById searches the root and its descendants, so if an
   * id is duplicated, the first match in that search is bound. Checks stop at the first miss: with
   * both btWeek and tvWeek absent, only btWeek is reported, since its check runs first.
   */
  @NonNull
  public static FrMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets every failed check jump to one shared error path with id still set,
    // instead of building a message at each check.
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // just looked for.
      id = R.id.adContainerMain;
      FrameLayout adContainerMain = rootView.findViewById(id);
      if (adContainerMain == null) {
        break missingId;
      }

      id = R.id.btMonth;
      FrameLayout btMonth = rootView.findViewById(id);
      if (btMonth == null) {
        break missingId;
      }

      id = R.id.btReadMore;
      TextView btReadMore = rootView.findViewById(id);
      if (btReadMore == null) {
        break missingId;
      }

      id = R.id.btToday;
      FrameLayout btToday = rootView.findViewById(id);
      if (btToday == null) {
        break missingId;
      }

      id = R.id.btTomorrow;
      FrameLayout btTomorrow = rootView.findViewById(id);
      if (btTomorrow == null) {
        break missingId;
      }

      id = R.id.btWeek;
      FrameLayout btWeek = rootView.findViewById(id);
      if (btWeek == null) {
        break missingId;
      }

      id = R.id.dayQuoteView;
      // An included layout is found as a plain View and null-checked like the others before it is
      // handed to the nested bind.
      View dayQuoteView = rootView.findViewById(id);
      if (dayQuoteView == null) {
        break missingId;
      }
      // Runs before the later lookups, so this nested binding is built even when a later view is
      // missing and the whole bind then throws.
      QuoteOfDayMergeBinding binding_dayQuoteView = QuoteOfDayMergeBinding.bind(dayQuoteView);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.ivTextCover;
      ImageView ivTextCover = rootView.findViewById(id);
      if (ivTextCover == null) {
        break missingId;
      }

      id = R.id.leftDots;
      ImageView leftDots = rootView.findViewById(id);
      if (leftDots == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // Placed here to follow the constructor's field order. There is no null check because this
      // is the view passed in. A root that is not a FrameLayout throws ClassCastException here,
      // not through the missing-view path.
      FrameLayout mainRootView = (FrameLayout) rootView;

      id = R.id.numberOfDayView;
      View numberOfDayView = rootView.findViewById(id);
      if (numberOfDayView == null) {
        break missingId;
      }
      NumberOfTheDayMergeBinding binding_numberOfDayView = NumberOfTheDayMergeBinding.bind(numberOfDayView);

      id = R.id.promo_header_tv;
      TextView promoHeaderTv = rootView.findViewById(id);
      if (promoHeaderTv == null) {
        break missingId;
      }

      id = R.id.rbDay;
      MaterialRatingBar rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rbHealth;
      MaterialRatingBar rbHealth = rootView.findViewById(id);
      if (rbHealth == null) {
        break missingId;
      }

      id = R.id.rbLove;
      MaterialRatingBar rbLove = rootView.findViewById(id);
      if (rbLove == null) {
        break missingId;
      }

      id = R.id.rbWork;
      MaterialRatingBar rbWork = rootView.findViewById(id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.rightDots;
      ImageView rightDots = rootView.findViewById(id);
      if (rightDots == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = rootView.findViewById(id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvAverage1;
      TextView tvAverage1 = rootView.findViewById(id);
      if (tvAverage1 == null) {
        break missingId;
      }

      id = R.id.tvAverage2;
      TextView tvAverage2 = rootView.findViewById(id);
      if (tvAverage2 == null) {
        break missingId;
      }

      id = R.id.tvBlock1Hint;
      TextView tvBlock1Hint = rootView.findViewById(id);
      if (tvBlock1Hint == null) {
        break missingId;
      }

      id = R.id.tvBlock2Hint;
      TextView tvBlock2Hint = rootView.findViewById(id);
      if (tvBlock2Hint == null) {
        break missingId;
      }

      id = R.id.tvBlock3Hint;
      TextView tvBlock3Hint = rootView.findViewById(id);
      if (tvBlock3Hint == null) {
        break missingId;
      }

      id = R.id.tvEmotionalNumber;
      TextView tvEmotionalNumber = rootView.findViewById(id);
      if (tvEmotionalNumber == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      TextView tvHeader2 = rootView.findViewById(id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvHeader3;
      TextView tvHeader3 = rootView.findViewById(id);
      if (tvHeader3 == null) {
        break missingId;
      }

      id = R.id.tvIntNumber;
      TextView tvIntNumber = rootView.findViewById(id);
      if (tvIntNumber == null) {
        break missingId;
      }

      id = R.id.tvMainHeader;
      TextView tvMainHeader = rootView.findViewById(id);
      if (tvMainHeader == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPhysicalNumber;
      TextView tvPhysicalNumber = rootView.findViewById(id);
      if (tvPhysicalNumber == null) {
        break missingId;
      }

      id = R.id.tvRatingDay;
      TextView tvRatingDay = rootView.findViewById(id);
      if (tvRatingDay == null) {
        break missingId;
      }

      id = R.id.tvRhythmTitle;
      TextView tvRhythmTitle = rootView.findViewById(id);
      if (tvRhythmTitle == null) {
        break missingId;
      }

      id = R.id.tvTabText;
      TextView tvTabText = rootView.findViewById(id);
      if (tvTabText == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      TextView tvTomorrow = rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // Last check. Past it, every local is non-null, which lets the constructor's @NonNull
      // parameters hold.
      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as mainRootView, so both fields end up
      // referring to one object.
      return new FrMainBinding((FrameLayout) rootView, adContainerMain, btMonth, btReadMore,
          btToday, btTomorrow, btWeek, binding_dayQuoteView, binding_header, imageView19,
          ivTextCover, leftDots, lineChart, mainRootView, binding_numberOfDayView, promoHeaderTv,
          rbDay, rbHealth, rbLove, rbWork, rightDots, scrollView, shimmerFrameLayout, textView11,
          textView15, textView18, textView19, binding_toolbar, tvAverage1, tvAverage2, tvBlock1Hint,
          tvBlock2Hint, tvBlock3Hint, tvEmotionalNumber, tvHeader2, tvHeader3, tvIntNumber,
          tvMainHeader, tvMonth, tvPhysicalNumber, tvRatingDay, tvRhythmTitle, tvTabText, tvToday,
          tvTomorrow, tvWeek, v1, v2, v3, v4);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName
    // returns the full "package:type/entry" form, e.g. "com.zalnovik:id/btMonth" when
    // btMonth is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return true. The message
    // carries the resource name from the line above rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
