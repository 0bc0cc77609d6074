/*
 * Binds the required views of the fr_trial_promo layout into final fields. An inflate call or an
 * existing view goes to bind, bind resolves each ID in a fixed order, and the private constructor
 * stores the results. A missing ID stops binding with a NullPointerException naming that ID. The
 * root must be a ConstraintLayout.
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

public final class FrTrialPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Bound as a LinearLayout, so the layout must use a LinearLayout or a subclass under this ID.
   * btStartTrialSub below is a separate TextView lookup, not a child reached through this field.
   */
  @NonNull
  public final LinearLayout btStartTrial;

  @NonNull
  public final TextView btStartTrialSub;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView leftdots1;

  @NonNull
  public final ImageView leftdots2;

  @NonNull
  public final ImageView leftdots3;

  @NonNull
  public final TextView tryAdVersion;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Only bind calls this, after checking every argument for null. The constructor adds no checks
   * of its own and just stores the references.
   */
  private FrTrialPromoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout btStartTrial, @NonNull TextView btStartTrialSub,
      @NonNull ImageView imageView17, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView ivClose, @NonNull ImageView leftdots1,
      @NonNull ImageView leftdots2, @NonNull ImageView leftdots3, @NonNull TextView tryAdVersion,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvHeader, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.bg = bg;
    this.btStartTrial = btStartTrial;
    this.btStartTrialSub = btStartTrialSub;
    this.imageView17 = imageView17;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivClose = ivClose;
    this.leftdots1 = leftdots1;
    this.leftdots2 = leftdots2;
    this.leftdots3 = leftdots3;
    this.tryAdVersion = tryAdVersion;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvHeader = tvHeader;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTrialPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the caller to add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTrialPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind and its
    // root cast need. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fr_trial_promo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTrialPromoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labeled block with id still holding that lookup's
    // ID. Nothing after it is searched.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btStartTrial;
      LinearLayout btStartTrial = rootView.findViewById(id);
      if (btStartTrial == null) {
        break missingId;
      }

      id = R.id.btStartTrialSub;
      TextView btStartTrialSub = rootView.findViewById(id);
      if (btStartTrialSub == null) {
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

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // leftdots1, leftdots2 and leftdots3 are three independent IDs. If any of them is absent,
      // the whole bind fails.
      id = R.id.leftdots1;
      ImageView leftdots1 = rootView.findViewById(id);
      if (leftdots1 == null) {
        break missingId;
      }

      id = R.id.leftdots2;
      ImageView leftdots2 = rootView.findViewById(id);
      if (leftdots2 == null) {
        break missingId;
      }

      id = R.id.leftdots3;
      ImageView leftdots3 = rootView.findViewById(id);
      if (leftdots3 == null) {
        break missingId;
      }

      id = R.id.tryAdVersion;
      TextView tryAdVersion = rootView.findViewById(id);
      if (tryAdVersion == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The root cast happens only after all 17 child lookups have succeeded. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException.
      return new FrTrialPromoBinding((ConstraintLayout) rootView, bg, btStartTrial, btStartTrialSub,
          imageView17, iv1, iv2, iv3, ivClose, leftdots1, leftdots2, leftdots3, tryAdVersion, tv1,
          tv2, tv3, tvHeader, tvPrivacyPolicy);
    }
    // Reachable only through a break. The resource name of the failed ID forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
