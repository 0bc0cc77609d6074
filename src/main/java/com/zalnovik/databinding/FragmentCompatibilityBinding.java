/*
 * Ties the views of the fragment_compatibility layout to typed fields so callers reach them
 * without their own lookups. Callers either inflate the layout through inflate, which always ends
 * in bind, or pass an already inflated root straight to bind. bind looks up each required id under
 * the root in a fixed order, binds the two included sub-layouts through their own binding classes,
 * and passes everything to the private constructor, so every field of a finished instance is
 * non-null. If an id is absent, no instance is built and a NullPointerException names that id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

/**
 * Instances come only from bind, so each final reference points into the one view tree that was
 * passed to bind.
 */
public final class FragmentCompatibilityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as FrameLayout rather than plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view: OverlayAdBinding.bind builds it from the view found under
   * R.id.adOverlay, and the overlay's own children are reached through it.
   */
  @NonNull
  public final OverlayAdBinding adOverlay;

  @NonNull
  public final LinearLayoutCompat btCheckCompatibility;

  @NonNull
  public final LinearLayout compatContainer;

  @NonNull
  public final LinearLayout compatProgressContainer;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCompatBG;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivRightDots1;

  @NonNull
  public final ImageView ivRightDots2;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightDots;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  /**
   * Like adOverlay, a nested binding made from the view under R.id.toolbar, so the toolbar's
   * children are reached through CustomToolbarBinding rather than through fields here.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvCompatRating;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvMarrige;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSignSelector;

  @NonNull
  public final TextView tvSubLeft;

  @NonNull
  public final TextView tvSubRight;

  /**
   * Only assigns; every lookup and null check has already run in bind, which is the only caller.
   */
  private FragmentCompatibilityBinding(@NonNull FrameLayout rootView,
      @NonNull OverlayAdBinding adOverlay, @NonNull LinearLayoutCompat btCheckCompatibility,
      @NonNull LinearLayout compatContainer, @NonNull LinearLayout compatProgressContainer,
      @NonNull ImageView imageView14, @NonNull ImageView imageView16, @NonNull ImageView imageView4,
      @NonNull ImageView ivCompatBG, @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
      @NonNull ImageView ivRightDots1, @NonNull ImageView ivRightDots2, @NonNull ImageView leftDots,
      @NonNull ProgressBar progressBar, @NonNull ImageView rightDots, @NonNull RecyclerView rvGrid,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView13,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView tvCompatRating, @NonNull TextView tvLeft, @NonNull TextView tvLuck,
      @NonNull TextView tvMarrige, @NonNull TextView tvRight, @NonNull TextView tvSignSelector,
      @NonNull TextView tvSubLeft, @NonNull TextView tvSubRight) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.btCheckCompatibility = btCheckCompatibility;
    this.compatContainer = compatContainer;
    this.compatProgressContainer = compatProgressContainer;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.imageView4 = imageView4;
    this.ivCompatBG = ivCompatBG;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivRightDots1 = ivRightDots1;
    this.ivRightDots2 = ivRightDots2;
    this.leftDots = leftDots;
    this.progressBar = progressBar;
    this.rightDots = rightDots;
    this.rvGrid = rvGrid;
    this.scrollView = scrollView;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbar = toolbar;
    this.tvCompatRating = tvCompatRating;
    this.tvLeft = tvLeft;
    this.tvLuck = tvLuck;
    this.tvMarrige = tvMarrige;
    this.tvRight = tvRight;
    this.tvSignSelector = tvSignSelector;
    this.tvSubLeft = tvSubLeft;
    this.tvSubRight = tvSubRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is inflated with no container and is left
   * unattached.
   */
  @NonNull
  public static FragmentCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView; with false, parent may be null.
   */
  @NonNull
  public static FragmentCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true returns parent instead of the
    // new root. Passing parent still lets the inflater give the root layout parameters that suit
    // that container.
    View root = inflater.inflate(R.layout.fragment_compatibility, parent, false);
    // Adding here, after inflation, puts the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Stops at the first required id whose view is missing, so only that id is reported even when
   * several are absent. The final cast of rootView to FrameLayout, and each cast of a found view,
   * throws ClassCastException if the layout uses another view type for that id.
   */
  @NonNull
  public static FragmentCompatibilityBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it on the view being checked, so the code after the
      // block names the right one. Example: if adOverlay is found but btCheckCompatibility is not,
      // id equals R.id.btCheckCompatibility at the break and that id is reported.
      id = R.id.adOverlay;
      View adOverlay = rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }
      // Bound as soon as its root is found; if a later lookup fails, this nested binding is
      // dropped with everything else.
      OverlayAdBinding binding_adOverlay = OverlayAdBinding.bind(adOverlay);

      id = R.id.btCheckCompatibility;
      LinearLayoutCompat btCheckCompatibility = (LinearLayoutCompat) rootView.findViewById(id);
      if (btCheckCompatibility == null) {
        break missingId;
      }

      id = R.id.compatContainer;
      LinearLayout compatContainer = (LinearLayout) rootView.findViewById(id);
      if (compatContainer == null) {
        break missingId;
      }

      id = R.id.compatProgressContainer;
      LinearLayout compatProgressContainer = (LinearLayout) rootView.findViewById(id);
      if (compatProgressContainer == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = (ImageView) rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivCompatBG;
      ImageView ivCompatBG = (ImageView) rootView.findViewById(id);
      if (ivCompatBG == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = (ImageView) rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = (ImageView) rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivRightDots1;
      ImageView ivRightDots1 = (ImageView) rootView.findViewById(id);
      if (ivRightDots1 == null) {
        break missingId;
      }

      id = R.id.ivRightDots2;
      ImageView ivRightDots2 = (ImageView) rootView.findViewById(id);
      if (ivRightDots2 == null) {
        break missingId;
      }

      id = R.id.leftDots;
      ImageView leftDots = (ImageView) rootView.findViewById(id);
      if (leftDots == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightDots;
      ImageView rightDots = (ImageView) rootView.findViewById(id);
      if (rightDots == null) {
        break missingId;
      }

      id = R.id.rvGrid;
      RecyclerView rvGrid = (RecyclerView) rootView.findViewById(id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = (TextView) rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Found as a plain View because its typed children are reached through CustomToolbarBinding,
      // which is bound here before the remaining lookups run.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvCompatRating;
      TextView tvCompatRating = (TextView) rootView.findViewById(id);
      if (tvCompatRating == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLuck;
      TextView tvLuck = (TextView) rootView.findViewById(id);
      if (tvLuck == null) {
        break missingId;
      }

      id = R.id.tvMarrige;
      TextView tvMarrige = (TextView) rootView.findViewById(id);
      if (tvMarrige == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSignSelector;
      TextView tvSignSelector = (TextView) rootView.findViewById(id);
      if (tvSignSelector == null) {
        break missingId;
      }

      id = R.id.tvSubLeft;
      TextView tvSubLeft = (TextView) rootView.findViewById(id);
      if (tvSubLeft == null) {
        break missingId;
      }

      id = R.id.tvSubRight;
      TextView tvSubRight = (TextView) rootView.findViewById(id);
      if (tvSubRight == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The argument order must match the constructor's
      // parameter order, so adding a view means changing the field, the constructor and this call
      // together.
      return new FragmentCompatibilityBinding((FrameLayout) rootView, binding_adOverlay,
          btCheckCompatibility, compatContainer, compatProgressContainer, imageView14, imageView16,
          imageView4, ivCompatBG, ivFemale, ivMale, ivRightDots1, ivRightDots2, leftDots,
          progressBar, rightDots, rvGrid, scrollView, textView13, textView16, textView17,
          binding_toolbar, tvCompatRating, tvLeft, tvLuck, tvMarrige, tvRight, tvSignSelector,
          tvSubLeft, tvSubRight);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
