/*
 * Gives typed, final references to the views of the fr_palm_scan layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind, and bind can also be
 * called directly on a view tree built from that layout. bind looks up twenty-three required views
 * under the root in alphabetical order of their IDs and passes them to the private constructor,
 * throwing instead of returning if one is absent. Some fields use library classes rather than
 * platform ones: a CameraX PreviewView, a Lottie animation view and a CircularProgressBar.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnovik.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FrPalmScanBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, the type bind casts the given root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several child containers are typed ConstraintLayout, so code using them can call its methods
   * directly; a view of a different class under one of these IDs makes bind fail.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CircularProgressBar circularProgress;

  /**
   * cropOverlay, overlay and view are typed as plain View, exposing only View methods without a
   * cast.
   */
  @NonNull
  public final View cropOverlay;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ConstraintLayout instantHintLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivPalm;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar pbModelLoading;

  /**
   * Only references are stored; nothing here starts a camera preview, an animation or a progress
   * update, which is left to the code holding the binding.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout processingContainer;

  @NonNull
  public final LottieAnimationView progressAnim;

  @NonNull
  public final ConstraintLayout scanAnimContainer;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvCameraHint;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvScanning;

  @NonNull
  public final TextView tvScanning2;

  @NonNull
  public final View view;

  /**
   * Private; instances come only from bind, where each of these views has already been found
   * non-null.
   */
  private FrPalmScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull CircularProgressBar circularProgress,
      @NonNull View cropOverlay, @NonNull TextView header, @NonNull ImageView imageView30,
      @NonNull ConstraintLayout instantHintLayout, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFlip, @NonNull ImageView ivHint, @NonNull ImageView ivPalm,
      @NonNull ImageView ivScan, @NonNull View overlay, @NonNull ProgressBar pbModelLoading,
      @NonNull PreviewView previewView, @NonNull ConstraintLayout processingContainer,
      @NonNull LottieAnimationView progressAnim, @NonNull ConstraintLayout scanAnimContainer,
      @NonNull TextView textView22, @NonNull TextView tvCameraHint, @NonNull TextView tvProgress,
      @NonNull TextView tvScanning, @NonNull TextView tvScanning2, @NonNull View view) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.circularProgress = circularProgress;
    this.cropOverlay = cropOverlay;
    this.header = header;
    this.imageView30 = imageView30;
    this.instantHintLayout = instantHintLayout;
    this.ivBackground = ivBackground;
    this.ivFlip = ivFlip;
    this.ivHint = ivHint;
    this.ivPalm = ivPalm;
    this.ivScan = ivScan;
    this.overlay = overlay;
    this.pbModelLoading = pbModelLoading;
    this.previewView = previewView;
    this.processingContainer = processingContainer;
    this.progressAnim = progressAnim;
    this.scanAnimContainer = scanAnimContainer;
    this.textView22 = textView22;
    this.tvCameraHint = tvCameraHint;
    this.tvProgress = tvProgress;
    this.tvScanning = tvScanning;
    this.tvScanning2 = tvScanning2;
    this.view = view;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPalmScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes from the XML are
    // not applied and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPalmScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the inflated root instead of
    // parent, while parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fr_palm_scan, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Binding happens after any attachment, so on a missing view the root stays added to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static FrPalmScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step sets id first and leaves the block on a null result, so after the block id names
    // the first missing view; a return inside the block is the only way out when all views are
    // found.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      // findViewById is generic, so this assignment casts implicitly; a view of another class
      // under this ID throws ClassCastException rather than yielding null.
      CircularProgressBar circularProgress = rootView.findViewById(id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.cropOverlay;
      View cropOverlay = rootView.findViewById(id);
      if (cropOverlay == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.instantHintLayout;
      ConstraintLayout instantHintLayout = rootView.findViewById(id);
      if (instantHintLayout == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFlip;
      ImageView ivFlip = rootView.findViewById(id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivPalm;
      ImageView ivPalm = rootView.findViewById(id);
      if (ivPalm == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pbModelLoading;
      ProgressBar pbModelLoading = rootView.findViewById(id);
      if (pbModelLoading == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.processingContainer;
      ConstraintLayout processingContainer = rootView.findViewById(id);
      if (processingContainer == null) {
        break missingId;
      }

      id = R.id.progressAnim;
      LottieAnimationView progressAnim = rootView.findViewById(id);
      if (progressAnim == null) {
        break missingId;
      }

      id = R.id.scanAnimContainer;
      ConstraintLayout scanAnimContainer = rootView.findViewById(id);
      if (scanAnimContainer == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tvCameraHint;
      TextView tvCameraHint = rootView.findViewById(id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvScanning;
      TextView tvScanning = rootView.findViewById(id);
      if (tvScanning == null) {
        break missingId;
      }

      id = R.id.tvScanning2;
      TextView tvScanning2 = rootView.findViewById(id);
      if (tvScanning2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the fr_palm_scan root is not a
      // ConstraintLayout, even when every child was found.
      return new FrPalmScanBinding((ConstraintLayout) rootView, bottomContainer, circularProgress,
          cropOverlay, header, imageView30, instantHintLayout, ivBackground, ivFlip, ivHint, ivPalm,
          ivScan, overlay, pbModelLoading, previewView, processingContainer, progressAnim,
          scanAnimContainer, textView22, tvCameraHint, tvProgress, tvScanning, tvScanning2, view);
    }
    // Example: if both ivHint and tvProgress are missing, ivHint comes first in the lookup order,
    // so only its name, in the form package:id/ivHint, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
