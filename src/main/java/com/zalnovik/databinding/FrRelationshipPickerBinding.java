/*
 * Binds the fr_relationship_picker layout, whose root is a ConstraintLayout, to eighteen typed
 * child fields. Callers get an instance from inflate, which inflates and then delegates, or from
 * bind, which works on an existing tree. bind resolves the children one at a time in declaration
 * order and stops at the first id that returns null, reporting it by resource name. There are no
 * nested bindings here: every field is a plain view, found directly under the root. Instances
 * never change after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrRelationshipPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as Guideline, so bind requires the view under this id to be a Guideline, or the implicit
   * cast from findViewById fails.
   */
  @NonNull
  public final Guideline indicators;

  @NonNull
  public final ImageView ivComplicated;

  /**
   * Each of the four options (Complicated, Couple, Marriage, Single) has a plain image field and a
   * Selected image field, and bind requires both of each pair.
   */
  @NonNull
  public final ImageView ivComplicatedSelected;

  @NonNull
  public final ImageView ivCouple;

  @NonNull
  public final ImageView ivCoupleSelected;

  @NonNull
  public final ImageView ivMarriage;

  @NonNull
  public final ImageView ivMarriageSelected;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final ImageView ivSingleSelected;

  @NonNull
  public final TextView tvComplicated;

  @NonNull
  public final TextView tvCouple;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvSingle;

  private FrRelationshipPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btNext, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline indicators,
      @NonNull ImageView ivComplicated, @NonNull ImageView ivComplicatedSelected,
      @NonNull ImageView ivCouple, @NonNull ImageView ivCoupleSelected,
      @NonNull ImageView ivMarriage, @NonNull ImageView ivMarriageSelected,
      @NonNull ImageView ivSingle, @NonNull ImageView ivSingleSelected,
      @NonNull TextView tvComplicated, @NonNull TextView tvCouple, @NonNull TextView tvHeader,
      @NonNull TextView tvHint, @NonNull TextView tvMarriage, @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.indicators = indicators;
    this.ivComplicated = ivComplicated;
    this.ivComplicatedSelected = ivComplicatedSelected;
    this.ivCouple = ivCouple;
    this.ivCoupleSelected = ivCoupleSelected;
    this.ivMarriage = ivMarriage;
    this.ivMarriageSelected = ivMarriageSelected;
    this.ivSingle = ivSingle;
    this.ivSingleSelected = ivSingleSelected;
    this.tvComplicated = tvComplicated;
    this.tvCouple = tvCouple;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.tvMarriage = tvMarriage;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the same root instance that bind received; getRoot never inflates anything.
    return rootView;
  }

  @NonNull
  public static FrRelationshipPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrRelationshipPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the parent only shapes the root's layout params, and the
    // optional attach below is done by hand before binding.
    View root = inflater.inflate(R.layout.fr_relationship_picker, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException, so
      // callers must pass a real parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrRelationshipPickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after an early break it still holds the id that
    // failed, which the error message then uses.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw below; a normal pass
    // ends in the return. For example, if ivCoupleSelected is missing, the first seven lookups
    // succeed, id is R.id.ivCoupleSelected when the break runs, and tvSingle and the others after
    // it are never searched.
    missingId: {
      id = R.id.btNext;
      TextView btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // findViewById also matches the root itself, so if the root carried this id it would be
      // returned here as well.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.indicators;
      Guideline indicators = rootView.findViewById(id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.ivComplicated;
      ImageView ivComplicated = rootView.findViewById(id);
      if (ivComplicated == null) {
        break missingId;
      }

      id = R.id.ivComplicatedSelected;
      ImageView ivComplicatedSelected = rootView.findViewById(id);
      if (ivComplicatedSelected == null) {
        break missingId;
      }

      id = R.id.ivCouple;
      ImageView ivCouple = rootView.findViewById(id);
      if (ivCouple == null) {
        break missingId;
      }

      id = R.id.ivCoupleSelected;
      ImageView ivCoupleSelected = rootView.findViewById(id);
      if (ivCoupleSelected == null) {
        break missingId;
      }

      id = R.id.ivMarriage;
      ImageView ivMarriage = rootView.findViewById(id);
      if (ivMarriage == null) {
        break missingId;
      }

      id = R.id.ivMarriageSelected;
      ImageView ivMarriageSelected = rootView.findViewById(id);
      if (ivMarriageSelected == null) {
        break missingId;
      }

      id = R.id.ivSingle;
      ImageView ivSingle = rootView.findViewById(id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.ivSingleSelected;
      ImageView ivSingleSelected = rootView.findViewById(id);
      if (ivSingleSelected == null) {
        break missingId;
      }

      id = R.id.tvComplicated;
      TextView tvComplicated = rootView.findViewById(id);
      if (tvComplicated == null) {
        break missingId;
      }

      id = R.id.tvCouple;
      TextView tvCouple = rootView.findViewById(id);
      if (tvCouple == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      TextView tvMarriage = rootView.findViewById(id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups returned null; the arguments follow the
      // constructor's parameter order.
      return new FrRelationshipPickerBinding((ConstraintLayout) rootView, btNext, constraintLayout,
          constraintLayout3, indicators, ivComplicated, ivComplicatedSelected, ivCouple,
          ivCoupleSelected, ivMarriage, ivMarriageSelected, ivSingle, ivSingleSelected,
          tvComplicated, tvCouple, tvHeader, tvHint, tvMarriage, tvSingle);
    }
    // Resolves the stored int id to its resource name, so the exception text identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
