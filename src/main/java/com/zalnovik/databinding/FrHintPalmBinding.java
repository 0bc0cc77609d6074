/*
 * Holds typed references to fifteen views of the fr_hint_palm layout. Control runs from either
 * inflate overload, which builds the hierarchy, into bind, which searches the root by ID in a
 * fixed order and throws on the first view it cannot find. Only when all fifteen are present does
 * bind call the private constructor, which just copies the references into final fields. getRoot
 * returns the root bind received, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrHintPalmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView btReadMore;

  @NonNull
  public final LinearLayout c1;

  @NonNull
  public final LinearLayout c2;

  @NonNull
  public final LinearLayout c3;

  /**
   * guideline2 and guideline3 are fetched through findViewById like every other field. bind treats
   * them as required, so the layout must keep both IDs.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView hand;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeadLine;

  @NonNull
  public final ImageView ivHeartLine;

  @NonNull
  public final ImageView ivLifeLine;

  @NonNull
  public final TextView tvHeadLine;

  @NonNull
  public final TextView tvHeartLine;

  @NonNull
  public final TextView tvLifeLine;

  /**
   * The constructor stores references only and never checks for null. It is reached only from
   * bind, once every lookup has returned a view.
   */
  private FrHintPalmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView btReadMore, @NonNull LinearLayout c1, @NonNull LinearLayout c2,
      @NonNull LinearLayout c3, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ImageView hand, @NonNull ImageView ivClose, @NonNull ImageView ivHeadLine,
      @NonNull ImageView ivHeartLine, @NonNull ImageView ivLifeLine, @NonNull TextView tvHeadLine,
      @NonNull TextView tvHeartLine, @NonNull TextView tvLifeLine) {
    this.rootView = rootView;
    this.bg = bg;
    this.btReadMore = btReadMore;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.hand = hand;
    this.ivClose = ivClose;
    this.ivHeadLine = ivHeadLine;
    this.ivHeartLine = ivHeartLine;
    this.ivLifeLine = ivLifeLine;
    this.tvHeadLine = tvHeadLine;
    this.tvHeartLine = tvHeartLine;
    this.tvLifeLine = tvLifeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the root object bind was given, with no copy or lookup.
    return rootView;
  }

  @NonNull
  public static FrHintPalmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no parent-derived layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrHintPalmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root itself is returned rather than parent.
    // parent only provides layout parameters, and a true attachToParent with a null parent makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fr_hint_palm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root stays added to parent when the
    // exception escapes.
    return bind(root);
  }

  @NonNull
  public static FrHintPalmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // For example, if hand and tvLifeLine are both missing, the lookups for bg through guideline3
    // succeed and the break happens at hand. In that case tvLifeLine is never searched, and only
    // hand is reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btReadMore;
      TextView btReadMore = rootView.findViewById(id);
      if (btReadMore == null) {
        break missingId;
      }

      id = R.id.c1;
      LinearLayout c1 = rootView.findViewById(id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      LinearLayout c2 = rootView.findViewById(id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      LinearLayout c3 = rootView.findViewById(id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.hand;
      ImageView hand = rootView.findViewById(id);
      if (hand == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeadLine;
      ImageView ivHeadLine = rootView.findViewById(id);
      if (ivHeadLine == null) {
        break missingId;
      }

      id = R.id.ivHeartLine;
      ImageView ivHeartLine = rootView.findViewById(id);
      if (ivHeartLine == null) {
        break missingId;
      }

      id = R.id.ivLifeLine;
      ImageView ivLifeLine = rootView.findViewById(id);
      if (ivLifeLine == null) {
        break missingId;
      }

      id = R.id.tvHeadLine;
      TextView tvHeadLine = rootView.findViewById(id);
      if (tvHeadLine == null) {
        break missingId;
      }

      id = R.id.tvHeartLine;
      TextView tvHeartLine = rootView.findViewById(id);
      if (tvHeartLine == null) {
        break missingId;
      }

      id = R.id.tvLifeLine;
      TextView tvLifeLine = rootView.findViewById(id);
      if (tvLifeLine == null) {
        break missingId;
      }

      // The root is cast only after all fifteen views are found. If rootView is of another type,
      // this line throws ClassCastException, not the missing-view error.
      return new FrHintPalmBinding((ConstraintLayout) rootView, bg, btReadMore, c1, c2, c3,
          guideline2, guideline3, hand, ivClose, ivHeadLine, ivHeartLine, ivLifeLine, tvHeadLine,
          tvHeartLine, tvLifeLine);
    }
    // The failed ID is turned into its resource name, so the message names the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
