/*
 * Binds the 21 child views of the fr_promo_base layout to typed fields. The two inflate overloads
 * create the view tree from R.layout.fr_promo_base and pass its root to bind. bind looks up every
 * ID in a fixed order, casts the root to ConstraintLayout and hands everything to the private
 * constructor. The first ID that is not found stops the build with a NullPointerException carrying
 * that ID's resource name, so any binding returned has all fields non-null. bind may also be
 * called directly on a tree inflated elsewhere, as long as that tree has the same IDs, view types
 * and root type.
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
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

/**
 * Exposes its views as public final fields, each set once in the constructor. The layout's
 * snake_case IDs appear here in camel case, so R.id.feature1_image becomes feature1Image.
 */
public final class FrPromoBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feature1Image;

  @NonNull
  public final TextView feature1Tv;

  @NonNull
  public final ImageView feature2Image;

  @NonNull
  public final TextView feature2Tv;

  @NonNull
  public final ImageView feature3Image;

  @NonNull
  public final TextView feature3Tv;

  @NonNull
  public final ImageView feature4Image;

  @NonNull
  public final TextView feature4Tv;

  @NonNull
  public final ImageView feature5Image;

  @NonNull
  public final TextView feature5Tv;

  @NonNull
  public final ImageView promoBackgroundImage;

  @NonNull
  public final ImageView promoCloseButton;

  @NonNull
  public final TextView promoContinueButton;

  /**
   * Held as a ConstraintLayout, while promoFreeTrialLayout is held as a FrameLayout. bind assigns
   * each found view to these types, so if either view's class changes in the layout, the field
   * type must change too or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout promoFeaturesLayout;

  @NonNull
  public final FrameLayout promoFreeTrialLayout;

  @NonNull
  public final TextView promoFreeTrialLayoutTv;

  @NonNull
  public final ImageView promoFreeTrialLeftStar;

  @NonNull
  public final ImageView promoFreeTrialRightStar;

  @NonNull
  public final TextView promoFreeTrialTv;

  @NonNull
  public final TextView promoPolicyTv;

  @NonNull
  public final TextView promoPriceTv;

  /**
   * Only bind calls this. Arguments are stored without checks, in the same order bind looked them
   * up.
   */
  private FrPromoBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView feature1Image,
      @NonNull TextView feature1Tv, @NonNull ImageView feature2Image, @NonNull TextView feature2Tv,
      @NonNull ImageView feature3Image, @NonNull TextView feature3Tv,
      @NonNull ImageView feature4Image, @NonNull TextView feature4Tv,
      @NonNull ImageView feature5Image, @NonNull TextView feature5Tv,
      @NonNull ImageView promoBackgroundImage, @NonNull ImageView promoCloseButton,
      @NonNull TextView promoContinueButton, @NonNull ConstraintLayout promoFeaturesLayout,
      @NonNull FrameLayout promoFreeTrialLayout, @NonNull TextView promoFreeTrialLayoutTv,
      @NonNull ImageView promoFreeTrialLeftStar, @NonNull ImageView promoFreeTrialRightStar,
      @NonNull TextView promoFreeTrialTv, @NonNull TextView promoPolicyTv,
      @NonNull TextView promoPriceTv) {
    this.rootView = rootView;
    this.feature1Image = feature1Image;
    this.feature1Tv = feature1Tv;
    this.feature2Image = feature2Image;
    this.feature2Tv = feature2Tv;
    this.feature3Image = feature3Image;
    this.feature3Tv = feature3Tv;
    this.feature4Image = feature4Image;
    this.feature4Tv = feature4Tv;
    this.feature5Image = feature5Image;
    this.feature5Tv = feature5Tv;
    this.promoBackgroundImage = promoBackgroundImage;
    this.promoCloseButton = promoCloseButton;
    this.promoContinueButton = promoContinueButton;
    this.promoFeaturesLayout = promoFeaturesLayout;
    this.promoFreeTrialLayout = promoFreeTrialLayout;
    this.promoFreeTrialLayoutTv = promoFreeTrialLayoutTv;
    this.promoFreeTrialLeftStar = promoFreeTrialLeftStar;
    this.promoFreeTrialRightStar = promoFreeTrialRightStar;
    this.promoFreeTrialTv = promoFreeTrialTv;
    this.promoPolicyTv = promoPolicyTv;
    this.promoPriceTv = promoPriceTv;
  }

  /**
   * Returns the view given to bind. It is attached nowhere unless inflate was asked to attach it
   * or the caller has already placed it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not built for any container type.
   */
  @NonNull
  public static FrPromoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPromoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching, so the returned view is the layout's top view and not the
    // parent; it is then attached by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fr_promo_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPromoBaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it on the missing view. For
    // example, if every ID through promo_features_layout is found but promo_free_trial_layout is
    // absent, id is R.id.promo_free_trial_layout and the remaining six IDs are not checked.
    missingId: {
      id = R.id.feature1_image;
      // findViewById searches rootView and all its descendants, so these views may be nested
      // inside promoFeaturesLayout or any other group.
      ImageView feature1Image = rootView.findViewById(id);
      if (feature1Image == null) {
        break missingId;
      }

      id = R.id.feature1_tv;
      TextView feature1Tv = rootView.findViewById(id);
      if (feature1Tv == null) {
        break missingId;
      }

      id = R.id.feature2_image;
      ImageView feature2Image = rootView.findViewById(id);
      if (feature2Image == null) {
        break missingId;
      }

      id = R.id.feature2_tv;
      TextView feature2Tv = rootView.findViewById(id);
      if (feature2Tv == null) {
        break missingId;
      }

      id = R.id.feature3_image;
      ImageView feature3Image = rootView.findViewById(id);
      if (feature3Image == null) {
        break missingId;
      }

      id = R.id.feature3_tv;
      TextView feature3Tv = rootView.findViewById(id);
      if (feature3Tv == null) {
        break missingId;
      }

      id = R.id.feature4_image;
      ImageView feature4Image = rootView.findViewById(id);
      if (feature4Image == null) {
        break missingId;
      }

      id = R.id.feature4_tv;
      TextView feature4Tv = rootView.findViewById(id);
      if (feature4Tv == null) {
        break missingId;
      }

      id = R.id.feature5_image;
      ImageView feature5Image = rootView.findViewById(id);
      if (feature5Image == null) {
        break missingId;
      }

      id = R.id.feature5_tv;
      TextView feature5Tv = rootView.findViewById(id);
      if (feature5Tv == null) {
        break missingId;
      }

      id = R.id.promo_background_image;
      ImageView promoBackgroundImage = rootView.findViewById(id);
      if (promoBackgroundImage == null) {
        break missingId;
      }

      id = R.id.promo_close_button;
      ImageView promoCloseButton = rootView.findViewById(id);
      if (promoCloseButton == null) {
        break missingId;
      }

      id = R.id.promo_continue_button;
      TextView promoContinueButton = rootView.findViewById(id);
      if (promoContinueButton == null) {
        break missingId;
      }

      id = R.id.promo_features_layout;
      ConstraintLayout promoFeaturesLayout = rootView.findViewById(id);
      if (promoFeaturesLayout == null) {
        break missingId;
      }

      id = R.id.promo_free_trial_layout;
      FrameLayout promoFreeTrialLayout = rootView.findViewById(id);
      if (promoFreeTrialLayout == null) {
        break missingId;
      }

      id = R.id.promo_free_trial_layout_tv;
      TextView promoFreeTrialLayoutTv = rootView.findViewById(id);
      if (promoFreeTrialLayoutTv == null) {
        break missingId;
      }

      id = R.id.promo_free_trial_left_star;
      ImageView promoFreeTrialLeftStar = rootView.findViewById(id);
      if (promoFreeTrialLeftStar == null) {
        break missingId;
      }

      id = R.id.promo_free_trial_right_star;
      ImageView promoFreeTrialRightStar = rootView.findViewById(id);
      if (promoFreeTrialRightStar == null) {
        break missingId;
      }

      id = R.id.promo_free_trial_tv;
      TextView promoFreeTrialTv = rootView.findViewById(id);
      if (promoFreeTrialTv == null) {
        break missingId;
      }

      id = R.id.promo_policy_tv;
      TextView promoPolicyTv = rootView.findViewById(id);
      if (promoPolicyTv == null) {
        break missingId;
      }

      id = R.id.promo_price_tv;
      TextView promoPriceTv = rootView.findViewById(id);
      if (promoPriceTv == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FrPromoBaseBinding((ConstraintLayout) rootView, feature1Image, feature1Tv,
          feature2Image, feature2Tv, feature3Image, feature3Tv, feature4Image, feature4Tv,
          feature5Image, feature5Tv, promoBackgroundImage, promoCloseButton, promoContinueButton,
          promoFeaturesLayout, promoFreeTrialLayout, promoFreeTrialLayoutTv, promoFreeTrialLeftStar,
          promoFreeTrialRightStar, promoFreeTrialTv, promoPolicyTv, promoPriceTv);
    }
    // getResourceName gives the full name (package:id/entry), so the message names the view; in
    // the example above it ends in id/promo_free_trial_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers get either all views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
