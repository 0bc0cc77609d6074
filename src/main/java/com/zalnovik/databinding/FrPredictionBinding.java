/*
 * Binds the views of the fr_prediction layout to typed fields, so callers reach each child view
 * without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.fr_prediction and hands its root to bind. bind looks up all 27 child IDs under that
 * root and passes them, with the root cast to ConstraintLayout, to the private constructor. bind
 * can also be called on its own for a view tree inflated elsewhere. If an ID is not found, bind
 * throws a NullPointerException naming that ID, so any binding it returns has every field set.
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

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class FrPredictionBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and reached only through getRoot, whose
   * return type is ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final TextView btStartFullSub;

  @NonNull
  public final TextView btStartTrialSub;

  /**
   * Held as a ConstraintLayout, like btStartWithTrial and constraintLayout2. bind assigns the
   * found view to this type, so a view of another class under this ID throws ClassCastException
   * there.
   */
  @NonNull
  public final ConstraintLayout btStartWithFull;

  @NonNull
  public final ConstraintLayout btStartWithTrial;

  @NonNull
  public final ConstraintLayout constraintLayout2;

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

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivTrial;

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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartWithFull;

  @NonNull
  public final TextView tvStartWithTrial;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing, because bind has already rejected every null lookup.
   */
  private FrPredictionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView btNext, @NonNull TextView btStartFullSub, @NonNull TextView btStartTrialSub,
      @NonNull ConstraintLayout btStartWithFull, @NonNull ConstraintLayout btStartWithTrial,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView17,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView ivClose, @NonNull ImageView ivFull,
      @NonNull ImageView ivTrial, @NonNull TextView privacyPolicy, @NonNull TextView tvBullet1,
      @NonNull TextView tvBullet2, @NonNull TextView tvBullet3, @NonNull TextView tvBullet4,
      @NonNull TextView tvBullet5, @NonNull TextView tvHeader, @NonNull TextView tvPrice,
      @NonNull TextView tvStartWithFull, @NonNull TextView tvStartWithTrial,
      @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.bg = bg;
    this.btNext = btNext;
    this.btStartFullSub = btStartFullSub;
    this.btStartTrialSub = btStartTrialSub;
    this.btStartWithFull = btStartWithFull;
    this.btStartWithTrial = btStartWithTrial;
    this.constraintLayout2 = constraintLayout2;
    this.imageView17 = imageView17;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivClose = ivClose;
    this.ivFull = ivFull;
    this.ivTrial = ivTrial;
    this.privacyPolicy = privacyPolicy;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvBullet4 = tvBullet4;
    this.tvBullet5 = tvBullet5;
    this.tvHeader = tvHeader;
    this.tvPrice = tvPrice;
    this.tvStartWithFull = tvStartWithFull;
    this.tvStartWithTrial = tvStartWithTrial;
    this.tvSubHeader = tvSubHeader;
  }

  /**
   * Returns the same View that was passed to bind, typed as ConstraintLayout. Adding it to a
   * container is the caller's job unless inflate was told to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached for the caller to place.
   */
  @NonNull
  public static FrPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FrPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own top view rather
    // than the parent. The parent still lets the inflater build layout params of the parent's type
    // for that view.
    View root = inflater.inflate(R.layout.fr_prediction, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's top view, which is the view
      // bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so these views may sit at any depth. A
   * view found under an ID but of the wrong class makes its assignment throw ClassCastException
   * instead of reaching the error below.
   */
  @NonNull
  public static FrPredictionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that failed. For example,
    // if bg and btNext are found but btStartFullSub is absent, id ends as R.id.btStartFullSub and
    // the later views are never looked up.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btNext;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btStartFullSub;
      TextView btStartFullSub = rootView.findViewById(id);
      if (btStartFullSub == null) {
        break missingId;
      }

      id = R.id.btStartTrialSub;
      TextView btStartTrialSub = rootView.findViewById(id);
      if (btStartTrialSub == null) {
        break missingId;
      }

      id = R.id.btStartWithFull;
      ConstraintLayout btStartWithFull = rootView.findViewById(id);
      if (btStartWithFull == null) {
        break missingId;
      }

      id = R.id.btStartWithTrial;
      ConstraintLayout btStartWithTrial = rootView.findViewById(id);
      if (btStartWithTrial == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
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

      id = R.id.ivFull;
      ImageView ivFull = rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ivTrial;
      ImageView ivTrial = rootView.findViewById(id);
      if (ivTrial == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStartWithFull;
      TextView tvStartWithFull = rootView.findViewById(id);
      if (tvStartWithFull == null) {
        break missingId;
      }

      id = R.id.tvStartWithTrial;
      TextView tvStartWithTrial = rootView.findViewById(id);
      if (tvStartWithTrial == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = rootView.findViewById(id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FrPredictionBinding((ConstraintLayout) rootView, bg, btNext, btStartFullSub,
          btStartTrialSub, btStartWithFull, btStartWithTrial, constraintLayout2, imageView17, iv1,
          iv2, iv3, iv4, iv5, ivClose, ivFull, ivTrial, privacyPolicy, tvBullet1, tvBullet2,
          tvBullet3, tvBullet4, tvBullet5, tvHeader, tvPrice, tvStartWithFull, tvStartWithTrial,
          tvSubHeader);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry, so
    // in the example above the message ends in id/btStartFullSub.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so callers get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
