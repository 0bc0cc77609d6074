/*
 * Gives typed, final references to the views of the fr_palm_scan_result layout, whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind. bind looks up twenty-one
 * required views in alphabetical order of their IDs and hands them to the private constructor, or
 * throws if one is missing. Most IDs come in parallel sets of three, such as container1 to
 * container3 and tvResultText1 to tvResultText3, and each set becomes three separate fields rather
 * than an array.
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

public final class FrPalmScanResultBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three containers are typed ConstraintLayout although the root is a FrameLayout; bind needs
   * each found view to be of its declared class.
   */
  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  /**
   * The first underline ID has no numeric suffix while the other two end in 2 and 3, unlike the
   * other sets, which run from 1 to 3.
   */
  @NonNull
  public final View resultHeaderUnderline;

  @NonNull
  public final View resultHeaderUnderline2;

  @NonNull
  public final View resultHeaderUnderline3;

  /**
   * Named screenHeader but found under R.id.screen_header; the field name is the camel-case form
   * of that ID.
   */
  @NonNull
  public final TextView screenHeader;

  @NonNull
  public final TextView tvResultHeader1;

  @NonNull
  public final TextView tvResultHeader2;

  @NonNull
  public final TextView tvResultHeader3;

  @NonNull
  public final TextView tvResultRating1;

  @NonNull
  public final TextView tvResultRating2;

  @NonNull
  public final TextView tvResultRating3;

  @NonNull
  public final TextView tvResultText1;

  @NonNull
  public final TextView tvResultText2;

  @NonNull
  public final TextView tvResultText3;

  /**
   * view3 and view4 are plain View fields, with no view1 or view2 among the IDs bound here.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private; only bind calls it, after confirming that none of the twenty-one views is null.
   */
  private FrPalmScanResultBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull ImageView ivLine3, @NonNull View resultHeaderUnderline,
      @NonNull View resultHeaderUnderline2, @NonNull View resultHeaderUnderline3,
      @NonNull TextView screenHeader, @NonNull TextView tvResultHeader1,
      @NonNull TextView tvResultHeader2, @NonNull TextView tvResultHeader3,
      @NonNull TextView tvResultRating1, @NonNull TextView tvResultRating2,
      @NonNull TextView tvResultRating3, @NonNull TextView tvResultText1,
      @NonNull TextView tvResultText2, @NonNull TextView tvResultText3, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.resultHeaderUnderline = resultHeaderUnderline;
    this.resultHeaderUnderline2 = resultHeaderUnderline2;
    this.resultHeaderUnderline3 = resultHeaderUnderline3;
    this.screenHeader = screenHeader;
    this.tvResultHeader1 = tvResultHeader1;
    this.tvResultHeader2 = tvResultHeader2;
    this.tvResultHeader3 = tvResultHeader3;
    this.tvResultRating1 = tvResultRating1;
    this.tvResultRating2 = tvResultRating2;
    this.tvResultRating3 = tvResultRating3;
    this.tvResultText1 = tvResultText1;
    this.tvResultText2 = tvResultText2;
    this.tvResultText3 = tvResultText3;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows ViewBinding.getRoot to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPalmScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPalmScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself; parent, when given, is
    // used only to build fitting layout parameters before the addView below.
    View root = inflater.inflate(R.layout.fr_palm_scan_result, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPalmScanResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup first stores its ID in id and breaks out on null, so id identifies the failed
    // lookup once the block ends; returning from inside is the only exit when everything is found.
    missingId: {
      id = R.id.container1;
      ConstraintLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      ConstraintLayout container3 = rootView.findViewById(id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.ivLine1;
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.ivLine2;
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.ivLine3;
      ImageView ivLine3 = rootView.findViewById(id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.resultHeaderUnderline;
      View resultHeaderUnderline = rootView.findViewById(id);
      if (resultHeaderUnderline == null) {
        break missingId;
      }

      id = R.id.resultHeaderUnderline2;
      View resultHeaderUnderline2 = rootView.findViewById(id);
      if (resultHeaderUnderline2 == null) {
        break missingId;
      }

      id = R.id.resultHeaderUnderline3;
      View resultHeaderUnderline3 = rootView.findViewById(id);
      if (resultHeaderUnderline3 == null) {
        break missingId;
      }

      id = R.id.screen_header;
      TextView screenHeader = rootView.findViewById(id);
      if (screenHeader == null) {
        break missingId;
      }

      id = R.id.tvResultHeader1;
      TextView tvResultHeader1 = rootView.findViewById(id);
      if (tvResultHeader1 == null) {
        break missingId;
      }

      id = R.id.tvResultHeader2;
      TextView tvResultHeader2 = rootView.findViewById(id);
      if (tvResultHeader2 == null) {
        break missingId;
      }

      id = R.id.tvResultHeader3;
      TextView tvResultHeader3 = rootView.findViewById(id);
      if (tvResultHeader3 == null) {
        break missingId;
      }

      id = R.id.tvResultRating1;
      TextView tvResultRating1 = rootView.findViewById(id);
      if (tvResultRating1 == null) {
        break missingId;
      }

      id = R.id.tvResultRating2;
      TextView tvResultRating2 = rootView.findViewById(id);
      if (tvResultRating2 == null) {
        break missingId;
      }

      id = R.id.tvResultRating3;
      TextView tvResultRating3 = rootView.findViewById(id);
      if (tvResultRating3 == null) {
        break missingId;
      }

      id = R.id.tvResultText1;
      TextView tvResultText1 = rootView.findViewById(id);
      if (tvResultText1 == null) {
        break missingId;
      }

      id = R.id.tvResultText2;
      TextView tvResultText2 = rootView.findViewById(id);
      if (tvResultText2 == null) {
        break missingId;
      }

      id = R.id.tvResultText3;
      TextView tvResultText3 = rootView.findViewById(id);
      if (tvResultText3 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new FrPalmScanResultBinding((FrameLayout) rootView, container1, container2, container3,
          ivLine1, ivLine2, ivLine3, resultHeaderUnderline, resultHeaderUnderline2,
          resultHeaderUnderline3, screenHeader, tvResultHeader1, tvResultHeader2, tvResultHeader3,
          tvResultRating1, tvResultRating2, tvResultRating3, tvResultText1, tvResultText2,
          tvResultText3, view3, view4);
    }
    // Example: if container2 and view3 are both absent, container2 is checked first, so the
    // message ends with id/container2 and view3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch only ClassCastException or
    // resource errors will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
