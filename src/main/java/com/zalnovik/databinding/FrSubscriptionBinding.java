/*
 * Holds direct references to the views of the fr_subscription layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an existing view hierarchy straight to bind. bind
 * looks up every required child by ID in a fixed order. Once all are found, it hands them with the
 * root to the private constructor. If any lookup fails, it throws rather than returning a partly
 * filled object. After construction the instance is read-only: every field is final and is set
 * exactly once.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrSubscriptionBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * containerMonth, containerWeekly and containerYearly are separate ConstraintLayout fields, each
   * found by its own ID in bind. A layout that lacks any one of them fails the whole binding.
   */
  @NonNull
  public final ConstraintLayout containerMonth;

  @NonNull
  public final ConstraintLayout containerWeekly;

  @NonNull
  public final ConstraintLayout containerYearly;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass. Any
   * other view class under this ID fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView tvBullet1;

  @NonNull
  public final TextView tvBullet2;

  @NonNull
  public final TextView tvBullet3;

  @NonNull
  public final TextView tvBullet4;

  @NonNull
  public final TextView tvBullet5;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyBubble;

  @NonNull
  public final TextView tvMonthlyHint;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final TextView tvSubscriptionOptionsTitle;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvWeeklyHint;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvYearBubble;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyHint;

  @NonNull
  public final TextView tvYearlyPrice;

  /**
   * viewLineMonthly, viewLineWeekly and viewLineYearly are typed as plain View, so bind accepts
   * any view class under those IDs and only checks that they exist.
   */
  @NonNull
  public final View viewLineMonthly;

  @NonNull
  public final View viewLineWeekly;

  @NonNull
  public final View viewLineYearly;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself does no checks and just stores the references.
   */
  private FrSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView btNext, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout containerMonth, @NonNull ConstraintLayout containerWeekly,
      @NonNull ConstraintLayout containerYearly, @NonNull ImageView imageView17,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView ivClose, @NonNull LinearLayout optionsContainer,
      @NonNull TextView privacyPolicy, @NonNull TextView tvBullet1, @NonNull TextView tvBullet2,
      @NonNull TextView tvBullet3, @NonNull TextView tvBullet4, @NonNull TextView tvBullet5,
      @NonNull TextView tvHeader, @NonNull TextView tvMonthly, @NonNull TextView tvMonthlyBubble,
      @NonNull TextView tvMonthlyHint, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvSubHeader, @NonNull TextView tvSubscriptionOptionsTitle,
      @NonNull TextView tvWeekly, @NonNull TextView tvWeeklyHint, @NonNull TextView tvWeeklyPrice,
      @NonNull TextView tvYearBubble, @NonNull TextView tvYearly, @NonNull TextView tvYearlyHint,
      @NonNull TextView tvYearlyPrice, @NonNull View viewLineMonthly, @NonNull View viewLineWeekly,
      @NonNull View viewLineYearly) {
    // Many parameters share a type, for example the long run of TextViews. Swapping two arguments
    // at the call in bind would still compile, but it would bind the wrong views to these fields.
    this.rootView = rootView;
    this.bg = bg;
    this.btNext = btNext;
    this.constraintLayout2 = constraintLayout2;
    this.containerMonth = containerMonth;
    this.containerWeekly = containerWeekly;
    this.containerYearly = containerYearly;
    this.imageView17 = imageView17;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivClose = ivClose;
    this.optionsContainer = optionsContainer;
    this.privacyPolicy = privacyPolicy;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvBullet4 = tvBullet4;
    this.tvBullet5 = tvBullet5;
    this.tvHeader = tvHeader;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyBubble = tvMonthlyBubble;
    this.tvMonthlyHint = tvMonthlyHint;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSubHeader = tvSubHeader;
    this.tvSubscriptionOptionsTitle = tvSubscriptionOptionsTitle;
    this.tvWeekly = tvWeekly;
    this.tvWeeklyHint = tvWeeklyHint;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvYearBubble = tvYearBubble;
    this.tvYearly = tvYearly;
    this.tvYearlyHint = tvYearlyHint;
    this.tvYearlyPrice = tvYearlyPrice;
    this.viewLineMonthly = viewLineMonthly;
    this.viewLineWeekly = viewLineWeekly;
    this.viewLineYearly = viewLineYearly;
  }

  /**
   * Returns the same root that was passed to bind. For inflate callers this is the freshly
   * inflated layout root, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FrSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FrSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // and bind needs that root. When a parent is given, it still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fr_subscription, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout root.
    // addView places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. With attachToParent true, a missing view therefore throws while
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the required IDs, for example one inflated
   * elsewhere. The root itself must be a ConstraintLayout because of the cast at construction.
   */
  @NonNull
  public static FrSubscriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the failed lookup is still in scope for
    // the error message after the break.
    int id;
    // Each step sets id first and breaks out of this block on the first null. Later lookups are
    // then skipped, so only the first missing ID in this order is reported.
    missingId: {
      id = R.id.bg;
      // findViewById searches rootView and all its descendants. Because the local is typed, a view
      // found under this ID but of another class raises a ClassCastException instead of yielding
      // null.
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btNext;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.containerMonth;
      ConstraintLayout containerMonth = rootView.findViewById(id);
      if (containerMonth == null) {
        break missingId;
      }

      id = R.id.containerWeekly;
      ConstraintLayout containerWeekly = rootView.findViewById(id);
      if (containerWeekly == null) {
        break missingId;
      }

      id = R.id.containerYearly;
      ConstraintLayout containerYearly = rootView.findViewById(id);
      if (containerYearly == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvBullet1;
      TextView tvBullet1 = rootView.findViewById(id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = R.id.tvBullet2;
      TextView tvBullet2 = rootView.findViewById(id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tvBullet3;
      TextView tvBullet3 = rootView.findViewById(id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = R.id.tvBullet4;
      TextView tvBullet4 = rootView.findViewById(id);
      if (tvBullet4 == null) {
        break missingId;
      }

      id = R.id.tvBullet5;
      TextView tvBullet5 = rootView.findViewById(id);
      if (tvBullet5 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = rootView.findViewById(id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvMonthlyBubble;
      TextView tvMonthlyBubble = rootView.findViewById(id);
      if (tvMonthlyBubble == null) {
        break missingId;
      }

      id = R.id.tvMonthlyHint;
      TextView tvMonthlyHint = rootView.findViewById(id);
      if (tvMonthlyHint == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = rootView.findViewById(id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = rootView.findViewById(id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionOptionsTitle;
      TextView tvSubscriptionOptionsTitle = rootView.findViewById(id);
      if (tvSubscriptionOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = rootView.findViewById(id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tvWeeklyHint;
      TextView tvWeeklyHint = rootView.findViewById(id);
      if (tvWeeklyHint == null) {
        break missingId;
      }

      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = rootView.findViewById(id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearBubble;
      TextView tvYearBubble = rootView.findViewById(id);
      if (tvYearBubble == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = rootView.findViewById(id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.tvYearlyHint;
      TextView tvYearlyHint = rootView.findViewById(id);
      if (tvYearlyHint == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = rootView.findViewById(id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.viewLineMonthly;
      View viewLineMonthly = rootView.findViewById(id);
      if (viewLineMonthly == null) {
        break missingId;
      }

      id = R.id.viewLineWeekly;
      View viewLineWeekly = rootView.findViewById(id);
      if (viewLineWeekly == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every ID in the block
      // resolved to a non-null view.
      id = R.id.viewLineYearly;
      View viewLineYearly = rootView.findViewById(id);
      if (viewLineYearly == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all children are found. A root of another
      // class with every ID present fails here with a ClassCastException, while a missing child is
      // reported before this cast is reached.
      return new FrSubscriptionBinding((ConstraintLayout) rootView, bg, btNext, constraintLayout2,
          containerMonth, containerWeekly, containerYearly, imageView17, iv1, iv2, iv3, iv4, iv5,
          ivClose, optionsContainer, privacyPolicy, tvBullet1, tvBullet2, tvBullet3, tvBullet4,
          tvBullet5, tvHeader, tvMonthly, tvMonthlyBubble, tvMonthlyHint, tvMonthlyPrice,
          tvSubHeader, tvSubscriptionOptionsTitle, tvWeekly, tvWeeklyHint, tvWeeklyPrice,
          tvYearBubble, tvYearly, tvYearlyHint, tvYearlyPrice, viewLineMonthly, viewLineWeekly,
          viewLineYearly);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The normal path returns inside the labeled block, so this throw is reached only after a
    // break, that is, only when a required view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
