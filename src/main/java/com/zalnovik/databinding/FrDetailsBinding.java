/*
 * Holds typed references to the views of the fr_details layout, found once so callers can use them
 * directly instead of searching the tree again. The two static inflate methods build the view tree
 * from that layout and pass its root to bind. bind looks up each id in a fixed order and wraps
 * five of the found views in their own binding objects. It calls the private constructor only
 * after every lookup has succeeded. The first id that finds nothing stops the search and becomes a
 * NullPointerException carrying that id's resource name, and getRoot hands back the top
 * FrameLayout the binding was built on.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete layout.
 * Instances come only from bind or the inflate methods, because the constructor is private. Every
 * field is final, so one binding always describes exactly one view tree.
 */
public final class FrDetailsBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout. bind casts the given root to FrameLayout only after all
   * child ids have been found, so a wrongly typed root fails late.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null once bind returns, because bind throws on the first id it
   * cannot find. Callers can therefore read any of them without a null check.
   */
  @NonNull
  public final ProgressBar adLoadingProgressBar;

  /**
   * Holds the result of OverlayAdBinding.bind rather than the found view itself. dayQuoteView,
   * header, numberOfDayView and toolbar follow the same pattern with their own binding classes.
   */
  @NonNull
  public final OverlayAdBinding adOverlay;

  @NonNull
  public final FrameLayout blurredContainer;

  /**
   * btMonth, btToday, btTomorrow and btWeek are plain FrameLayout containers. This class registers
   * no listeners on them or on any other view, so all click handling has to be attached by
   * callers.
   */
  @NonNull
  public final FrameLayout btMonth;

  @NonNull
  public final FrameLayout btToday;

  @NonNull
  public final FrameLayout btTomorrow;

  @NonNull
  public final FrameLayout btWeek;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final QuoteOfDayMergeBinding dayQuoteView;

  @NonNull
  public final LinearLayout financeHeader;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final LinearLayout healthHeader;

  /**
   * Numbered groups such as ivCompat1 to ivCompat3, ivDetailsColor1 to ivDetailsColor3 and tvNum1
   * to tvNum3 are separate fields, not an array. Code that handles them as a set must name each
   * one.
   */
  @NonNull
  public final ImageView ivCompat1;

  @NonNull
  public final ImageView ivCompat2;

  @NonNull
  public final ImageView ivCompat3;

  @NonNull
  public final ImageView ivDetailsColor1;

  @NonNull
  public final ImageView ivDetailsColor2;

  @NonNull
  public final ImageView ivDetailsColor3;

  @NonNull
  public final ImageView ivTextCover;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final LinearLayout loveHeader;

  @NonNull
  public final NumberOfTheDayMergeBinding numberOfDayView;

  /**
   * The four rating bars are typed as MaterialRatingBar from the imported library. bind casts to
   * that class, so the layout must declare these ids with that view type or a subclass, or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final MaterialRatingBar rbFinance;

  @NonNull
  public final MaterialRatingBar rbGeneral;

  @NonNull
  public final MaterialRatingBar rbHealth;

  @NonNull
  public final MaterialRatingBar rbLove;

  @NonNull
  public final ImageView rightDots;

  @NonNull
  public final TextView textView14;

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
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvDetailsDate;

  @NonNull
  public final TextView tvFinanceText;

  @NonNull
  public final TextView tvGeneralText;

  @NonNull
  public final TextView tvHealthText;

  @NonNull
  public final TextView tvLoveText;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final TextView tvTitleFinance;

  @NonNull
  public final TextView tvTitleGeneral;

  @NonNull
  public final TextView tvTitleHealth;

  @NonNull
  public final TextView tvTitleLove;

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

  private FrDetailsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar adLoadingProgressBar,
      @NonNull OverlayAdBinding adOverlay, @NonNull FrameLayout blurredContainer,
      @NonNull FrameLayout btMonth, @NonNull FrameLayout btToday, @NonNull FrameLayout btTomorrow,
      @NonNull FrameLayout btWeek, @NonNull LinearLayout contentContainer,
      @NonNull QuoteOfDayMergeBinding dayQuoteView, @NonNull LinearLayout financeHeader,
      @NonNull HeaderBinding header, @NonNull LinearLayout healthHeader,
      @NonNull ImageView ivCompat1, @NonNull ImageView ivCompat2, @NonNull ImageView ivCompat3,
      @NonNull ImageView ivDetailsColor1, @NonNull ImageView ivDetailsColor2,
      @NonNull ImageView ivDetailsColor3, @NonNull ImageView ivTextCover,
      @NonNull ImageView leftDots, @NonNull LinearLayout loveHeader,
      @NonNull NumberOfTheDayMergeBinding numberOfDayView, @NonNull MaterialRatingBar rbFinance,
      @NonNull MaterialRatingBar rbGeneral, @NonNull MaterialRatingBar rbHealth,
      @NonNull MaterialRatingBar rbLove, @NonNull ImageView rightDots,
      @NonNull TextView textView14, @NonNull TextView textView24, @NonNull TextView textView3,
      @NonNull TextView textView34, @NonNull TextView textView4, @NonNull TextView textView44,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView tvDetailsDate,
      @NonNull TextView tvFinanceText, @NonNull TextView tvGeneralText,
      @NonNull TextView tvHealthText, @NonNull TextView tvLoveText, @NonNull TextView tvMonth,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvTabText, @NonNull TextView tvTitleFinance,
      @NonNull TextView tvTitleGeneral, @NonNull TextView tvTitleHealth,
      @NonNull TextView tvTitleLove, @NonNull TextView tvToday, @NonNull TextView tvTomorrow,
      @NonNull TextView tvWeek, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4) {
    // Plain assignments that never touch the views themselves, so constructing the binding changes
    // nothing in the view tree.
    this.rootView = rootView;
    this.adLoadingProgressBar = adLoadingProgressBar;
    this.adOverlay = adOverlay;
    this.blurredContainer = blurredContainer;
    this.btMonth = btMonth;
    this.btToday = btToday;
    this.btTomorrow = btTomorrow;
    this.btWeek = btWeek;
    this.contentContainer = contentContainer;
    this.dayQuoteView = dayQuoteView;
    this.financeHeader = financeHeader;
    this.header = header;
    this.healthHeader = healthHeader;
    this.ivCompat1 = ivCompat1;
    this.ivCompat2 = ivCompat2;
    this.ivCompat3 = ivCompat3;
    this.ivDetailsColor1 = ivDetailsColor1;
    this.ivDetailsColor2 = ivDetailsColor2;
    this.ivDetailsColor3 = ivDetailsColor3;
    this.ivTextCover = ivTextCover;
    this.leftDots = leftDots;
    this.loveHeader = loveHeader;
    this.numberOfDayView = numberOfDayView;
    this.rbFinance = rbFinance;
    this.rbGeneral = rbGeneral;
    this.rbHealth = rbHealth;
    this.rbLove = rbLove;
    this.rightDots = rightDots;
    this.textView14 = textView14;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView34 = textView34;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.toolbar = toolbar;
    this.tvDetailsDate = tvDetailsDate;
    this.tvFinanceText = tvFinanceText;
    this.tvGeneralText = tvGeneralText;
    this.tvHealthText = tvHealthText;
    this.tvLoveText = tvLoveText;
    this.tvMonth = tvMonth;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvTabText = tvTabText;
    this.tvTitleFinance = tvTitleFinance;
    this.tvTitleGeneral = tvTitleGeneral;
    this.tvTitleHealth = tvTitleHealth;
    this.tvTitleLove = tvTitleLove;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.tvWeek = tvWeek;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind. When the binding comes from inflate
    // with attachToParent false, this root has no parent yet, and the caller has to add it
    // somewhere for it to be shown.
    return rootView;
  }

  @NonNull
  public static FrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the inflater has no parent to build LayoutParams
    // from. The layout_ attributes on the layout's root element are therefore not turned into
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind needs the
    // root. Passing parent still lets the inflater create LayoutParams for the root that suit the
    // parent's type.
    View root = inflater.inflate(R.layout.fr_details, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent for the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups live in bind, so inflate adds nothing beyond creating the tree and optionally
    // attaching it.
    return bind(root);
  }

  /**
   * rootView must be the top of a tree that contains every id below, and it must itself be a
   * FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static FrDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only a run in which every lookup succeeds reaches the return inside this labeled block. The
    // statements after the block therefore execute solely on failure, which gives all the checks
    // one shared error path.
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view that was not found.
      // Lookups stop at the first miss: if both tvNum2 and tvWeek were absent, the message would
      // name tvNum2 only, because it is checked earlier.
      id = R.id.adLoadingProgressBar;
      // findViewById searches rootView and its descendants. If a view with this id exists but has
      // another class, the cast throws ClassCastException and the null check is never reached.
      ProgressBar adLoadingProgressBar = (ProgressBar) rootView.findViewById(id);
      if (adLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.adOverlay;
      // Kept as a plain View because it is passed straight to the nested binding's bind method
      // instead of being cast here.
      View adOverlay = rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining ids are
      // checked. Whatever that call does therefore runs even when a later lookup fails and no
      // FrDetailsBinding is returned.
      OverlayAdBinding binding_adOverlay = OverlayAdBinding.bind(adOverlay);

      id = R.id.blurredContainer;
      FrameLayout blurredContainer = (FrameLayout) rootView.findViewById(id);
      if (blurredContainer == null) {
        break missingId;
      }

      id = R.id.btMonth;
      FrameLayout btMonth = (FrameLayout) rootView.findViewById(id);
      if (btMonth == null) {
        break missingId;
      }

      id = R.id.btToday;
      FrameLayout btToday = (FrameLayout) rootView.findViewById(id);
      if (btToday == null) {
        break missingId;
      }

      id = R.id.btTomorrow;
      FrameLayout btTomorrow = (FrameLayout) rootView.findViewById(id);
      if (btTomorrow == null) {
        break missingId;
      }

      id = R.id.btWeek;
      FrameLayout btWeek = (FrameLayout) rootView.findViewById(id);
      if (btWeek == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dayQuoteView;
      View dayQuoteView = rootView.findViewById(id);
      if (dayQuoteView == null) {
        break missingId;
      }
      QuoteOfDayMergeBinding binding_dayQuoteView = QuoteOfDayMergeBinding.bind(dayQuoteView);

      id = R.id.financeHeader;
      LinearLayout financeHeader = (LinearLayout) rootView.findViewById(id);
      if (financeHeader == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.healthHeader;
      LinearLayout healthHeader = (LinearLayout) rootView.findViewById(id);
      if (healthHeader == null) {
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

      id = R.id.ivDetailsColor1;
      ImageView ivDetailsColor1 = (ImageView) rootView.findViewById(id);
      if (ivDetailsColor1 == null) {
        break missingId;
      }

      id = R.id.ivDetailsColor2;
      ImageView ivDetailsColor2 = (ImageView) rootView.findViewById(id);
      if (ivDetailsColor2 == null) {
        break missingId;
      }

      id = R.id.ivDetailsColor3;
      ImageView ivDetailsColor3 = (ImageView) rootView.findViewById(id);
      if (ivDetailsColor3 == null) {
        break missingId;
      }

      id = R.id.ivTextCover;
      ImageView ivTextCover = (ImageView) rootView.findViewById(id);
      if (ivTextCover == null) {
        break missingId;
      }

      id = R.id.leftDots;
      ImageView leftDots = (ImageView) rootView.findViewById(id);
      if (leftDots == null) {
        break missingId;
      }

      id = R.id.loveHeader;
      LinearLayout loveHeader = (LinearLayout) rootView.findViewById(id);
      if (loveHeader == null) {
        break missingId;
      }

      id = R.id.numberOfDayView;
      View numberOfDayView = rootView.findViewById(id);
      if (numberOfDayView == null) {
        break missingId;
      }
      NumberOfTheDayMergeBinding binding_numberOfDayView = NumberOfTheDayMergeBinding.bind(numberOfDayView);

      id = R.id.rbFinance;
      MaterialRatingBar rbFinance = (MaterialRatingBar) rootView.findViewById(id);
      if (rbFinance == null) {
        break missingId;
      }

      id = R.id.rbGeneral;
      MaterialRatingBar rbGeneral = (MaterialRatingBar) rootView.findViewById(id);
      if (rbGeneral == null) {
        break missingId;
      }

      id = R.id.rbHealth;
      MaterialRatingBar rbHealth = (MaterialRatingBar) rootView.findViewById(id);
      if (rbHealth == null) {
        break missingId;
      }

      id = R.id.rbLove;
      MaterialRatingBar rbLove = (MaterialRatingBar) rootView.findViewById(id);
      if (rbLove == null) {
        break missingId;
      }

      id = R.id.rightDots;
      ImageView rightDots = (ImageView) rootView.findViewById(id);
      if (rightDots == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvDetailsDate;
      TextView tvDetailsDate = (TextView) rootView.findViewById(id);
      if (tvDetailsDate == null) {
        break missingId;
      }

      id = R.id.tvFinanceText;
      TextView tvFinanceText = (TextView) rootView.findViewById(id);
      if (tvFinanceText == null) {
        break missingId;
      }

      id = R.id.tvGeneralText;
      TextView tvGeneralText = (TextView) rootView.findViewById(id);
      if (tvGeneralText == null) {
        break missingId;
      }

      id = R.id.tvHealthText;
      TextView tvHealthText = (TextView) rootView.findViewById(id);
      if (tvHealthText == null) {
        break missingId;
      }

      id = R.id.tvLoveText;
      TextView tvLoveText = (TextView) rootView.findViewById(id);
      if (tvLoveText == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = (TextView) rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = (TextView) rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = (TextView) rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvTabText;
      TextView tvTabText = (TextView) rootView.findViewById(id);
      if (tvTabText == null) {
        break missingId;
      }

      id = R.id.tvTitleFinance;
      TextView tvTitleFinance = (TextView) rootView.findViewById(id);
      if (tvTitleFinance == null) {
        break missingId;
      }

      id = R.id.tvTitleGeneral;
      TextView tvTitleGeneral = (TextView) rootView.findViewById(id);
      if (tvTitleGeneral == null) {
        break missingId;
      }

      id = R.id.tvTitleHealth;
      TextView tvTitleHealth = (TextView) rootView.findViewById(id);
      if (tvTitleHealth == null) {
        break missingId;
      }

      id = R.id.tvTitleLove;
      TextView tvTitleLove = (TextView) rootView.findViewById(id);
      if (tvTitleLove == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = (TextView) rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      TextView tvTomorrow = (TextView) rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = (TextView) rootView.findViewById(id);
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

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The root is cast to FrameLayout here,
      // after the child checks, and the argument order mirrors the constructor's parameters one
      // for one.
      return new FrDetailsBinding((FrameLayout) rootView, adLoadingProgressBar, binding_adOverlay,
          blurredContainer, btMonth, btToday, btTomorrow, btWeek, contentContainer,
          binding_dayQuoteView, financeHeader, binding_header, healthHeader, ivCompat1, ivCompat2,
          ivCompat3, ivDetailsColor1, ivDetailsColor2, ivDetailsColor3, ivTextCover, leftDots,
          loveHeader, binding_numberOfDayView, rbFinance, rbGeneral, rbHealth, rbLove, rightDots,
          textView14, textView24, textView3, textView34, textView4, textView44, binding_toolbar,
          tvDetailsDate, tvFinanceText, tvGeneralText, tvHealthText, tvLoveText, tvMonth, tvNum1,
          tvNum2, tvNum3, tvTabText, tvTitleFinance, tvTitleGeneral, tvTitleHealth, tvTitleLove,
          tvToday, tvTomorrow, tvWeek, v1, v2, v3, v4);
    }
    // Turns the numeric id into its full resource name for the message, for example "Missing
    // required view with ID: com.zalnovik:id/tvWeek". A missing view surfaces as
    // NullPointerException, not as a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends in this throw, so bind never returns a partly filled binding. A
    // caller either gets all fields set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
