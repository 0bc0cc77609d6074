/*
 * Binds the fr_full_access_promo layout to typed references. bind looks up 30 views under a given
 * root by ID and stops at the first one it cannot find; if all are found, it hands them to the
 * private constructor, which stores them in final public fields. Both inflate methods build the
 * view hierarchy from the layout and then go through bind, so every instance has a non-null
 * reference in each field. getRoot returns the root given to bind, cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrFullAccessPromoBinding implements ViewBinding {
  /**
   * This is the same object bind received, after the cast to ConstraintLayout. Only getRoot
   * exposes it, while the looked-up children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accessPromoContent1 to 3 form a parallel set with the tvCenterText, tvCenterTitle,
   * tvFullPrice, tvOneTimeDeal and tvRealPrice families (no suffix, 2 and 3). Each field name here
   * must stay in step with an ID in the layout, because bind looks every one of them up by that ID
   * and treats it as required.
   */
  @NonNull
  public final ConstraintLayout accessPromoContent1;

  @NonNull
  public final ConstraintLayout accessPromoContent2;

  @NonNull
  public final ConstraintLayout accessPromoContent3;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btAction;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAdVersion;

  @NonNull
  public final TextView tvCenterText;

  @NonNull
  public final TextView tvCenterText2;

  @NonNull
  public final TextView tvCenterText3;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvCenterTitle2;

  @NonNull
  public final TextView tvCenterTitle3;

  @NonNull
  public final TextView tvFullPrice;

  @NonNull
  public final TextView tvFullPrice2;

  @NonNull
  public final TextView tvFullPrice3;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvOneTimeDeal;

  @NonNull
  public final TextView tvOneTimeDeal2;

  @NonNull
  public final TextView tvOneTimeDeal3;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRealPrice2;

  @NonNull
  public final TextView tvRealPrice3;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSub;

  /**
   * The constructor is private, so bind is the only way to get an instance. It only stores
   * references and does no checks of its own; it relies on bind having already rejected any lookup
   * that returned null.
   */
  private FrFullAccessPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessPromoContent1, @NonNull ConstraintLayout accessPromoContent2,
      @NonNull ConstraintLayout accessPromoContent3, @NonNull ImageView bg,
      @NonNull TextView btAction, @NonNull ImageView centerBg, @NonNull ImageView imageView18,
      @NonNull ImageView ivClose, @NonNull TextView textView33, @NonNull TextView title,
      @NonNull TextView tryAdVersion, @NonNull TextView tvCenterText, @NonNull TextView tvCenterText2,
      @NonNull TextView tvCenterText3, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvCenterTitle2, @NonNull TextView tvCenterTitle3,
      @NonNull TextView tvFullPrice, @NonNull TextView tvFullPrice2, @NonNull TextView tvFullPrice3,
      @NonNull TextView tvMinutes, @NonNull TextView tvOneTimeDeal,
      @NonNull TextView tvOneTimeDeal2, @NonNull TextView tvOneTimeDeal3,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRealPrice,
      @NonNull TextView tvRealPrice2, @NonNull TextView tvRealPrice3, @NonNull TextView tvSeconds,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.accessPromoContent1 = accessPromoContent1;
    this.accessPromoContent2 = accessPromoContent2;
    this.accessPromoContent3 = accessPromoContent3;
    this.bg = bg;
    this.btAction = btAction;
    this.centerBg = centerBg;
    this.imageView18 = imageView18;
    this.ivClose = ivClose;
    this.textView33 = textView33;
    this.title = title;
    this.tryAdVersion = tryAdVersion;
    this.tvCenterText = tvCenterText;
    this.tvCenterText2 = tvCenterText2;
    this.tvCenterText3 = tvCenterText3;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCenterTitle2 = tvCenterTitle2;
    this.tvCenterTitle3 = tvCenterTitle3;
    this.tvFullPrice = tvFullPrice;
    this.tvFullPrice2 = tvFullPrice2;
    this.tvFullPrice3 = tvFullPrice3;
    this.tvMinutes = tvMinutes;
    this.tvOneTimeDeal = tvOneTimeDeal;
    this.tvOneTimeDeal2 = tvOneTimeDeal2;
    this.tvOneTimeDeal3 = tvOneTimeDeal3;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRealPrice = tvRealPrice;
    this.tvRealPrice2 = tvRealPrice2;
    this.tvRealPrice3 = tvRealPrice3;
    this.tvSeconds = tvSeconds;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the very root bind was given. For a binding made by the attaching inflate
    // overload, that view is already a child of parent.
    return rootView;
  }

  @NonNull
  public static FrFullAccessPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout parameters from a parent during
    // inflation, and nothing is attached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFullAccessPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies the root's layout parameters, and the explicit addView below does any
    // attaching. As a result the inflated view is the layout's own root rather than parent. If
    // attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fr_full_access_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception escapes while the root is
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FrFullAccessPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each lookup sets id before searching, so after a break the variable holds the ID of the view
    // that failed. All 30 lookups run in the fixed order below, and findViewById searches rootView
    // itself and its descendants.
    missingId: {
      id = R.id.access_promo_content1;
      ConstraintLayout accessPromoContent1 = rootView.findViewById(id);
      if (accessPromoContent1 == null) {
        break missingId;
      }

      id = R.id.access_promo_content2;
      ConstraintLayout accessPromoContent2 = rootView.findViewById(id);
      if (accessPromoContent2 == null) {
        break missingId;
      }

      id = R.id.access_promo_content3;
      ConstraintLayout accessPromoContent3 = rootView.findViewById(id);
      if (accessPromoContent3 == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btAction;
      TextView btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.centerBg;
      ImageView centerBg = rootView.findViewById(id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAdVersion;
      TextView tryAdVersion = rootView.findViewById(id);
      if (tryAdVersion == null) {
        break missingId;
      }

      id = R.id.tvCenterText;
      TextView tvCenterText = rootView.findViewById(id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvCenterText2;
      TextView tvCenterText2 = rootView.findViewById(id);
      if (tvCenterText2 == null) {
        break missingId;
      }

      id = R.id.tvCenterText3;
      TextView tvCenterText3 = rootView.findViewById(id);
      if (tvCenterText3 == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle2;
      TextView tvCenterTitle2 = rootView.findViewById(id);
      if (tvCenterTitle2 == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle3;
      TextView tvCenterTitle3 = rootView.findViewById(id);
      if (tvCenterTitle3 == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      TextView tvFullPrice = rootView.findViewById(id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvFullPrice2;
      TextView tvFullPrice2 = rootView.findViewById(id);
      if (tvFullPrice2 == null) {
        break missingId;
      }

      id = R.id.tvFullPrice3;
      TextView tvFullPrice3 = rootView.findViewById(id);
      if (tvFullPrice3 == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvOneTimeDeal;
      TextView tvOneTimeDeal = rootView.findViewById(id);
      if (tvOneTimeDeal == null) {
        break missingId;
      }

      id = R.id.tvOneTimeDeal2;
      TextView tvOneTimeDeal2 = rootView.findViewById(id);
      if (tvOneTimeDeal2 == null) {
        break missingId;
      }

      id = R.id.tvOneTimeDeal3;
      TextView tvOneTimeDeal3 = rootView.findViewById(id);
      if (tvOneTimeDeal3 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvRealPrice2;
      TextView tvRealPrice2 = rootView.findViewById(id);
      if (tvRealPrice2 == null) {
        break missingId;
      }

      id = R.id.tvRealPrice3;
      TextView tvRealPrice3 = rootView.findViewById(id);
      if (tvRealPrice3 == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      // The cast happens only after all 30 views have been found. If rootView is not a
      // ConstraintLayout, this line throws ClassCastException instead of the missing-view error.
      return new FrFullAccessPromoBinding((ConstraintLayout) rootView, accessPromoContent1,
          accessPromoContent2, accessPromoContent3, bg, btAction, centerBg, imageView18, ivClose,
          textView33, title, tryAdVersion, tvCenterText, tvCenterText2, tvCenterText3, tvCenterTitle,
          tvCenterTitle2, tvCenterTitle3, tvFullPrice, tvFullPrice2, tvFullPrice3, tvMinutes,
          tvOneTimeDeal, tvOneTimeDeal2, tvOneTimeDeal3, tvPrivacyPolicy, tvRealPrice, tvRealPrice2,
          tvRealPrice3, tvSeconds, tvSub);
    }
    // getResourceName turns the integer ID into its full resource name for the message. For
    // example, if both tvCenterText2 and tvSub are absent, the block breaks at tvCenterText2
    // because it is checked first. Only that name appears in the message, and tvSub is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
