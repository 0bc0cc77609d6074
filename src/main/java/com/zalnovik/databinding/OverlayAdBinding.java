/*
 * Binds the overlay_ad layout, inflated directly into a caller-supplied parent, to typed fields
 * for its eight required views. inflate attaches the layout to the parent and passes the parent to
 * bind, so getRoot returns that parent. bind fetches each view by ID in declaration order; the
 * first lookup that returns null skips the rest and ends in a NullPointerException naming that ID,
 * so a binding is only built with every field non-null.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class OverlayAdBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout adOverlay;

  public final LinearLayout btRead;

  public final LinearLayout btRemoveAdsForever;

  public final ImageView imageView12;

  public final ImageView imageView13;

  /**
   * Kept as a plain View, so bind applies no cast to it and any view type under this ID is
   * accepted.
   */
  public final View realtimeBlurView;

  public final TextView textView20;

  public final TextView textView21;

  private OverlayAdBinding(View rootView, ConstraintLayout adOverlay, LinearLayout btRead,
      LinearLayout btRemoveAdsForever, ImageView imageView12, ImageView imageView13,
      View realtimeBlurView, TextView textView20, TextView textView21) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.btRead = btRead;
    this.btRemoveAdsForever = btRemoveAdsForever;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.realtimeBlurView = realtimeBlurView;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing null for parent fails here with the message "parent" before any inflation happens.
   */
  public static OverlayAdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.overlay_ad, parent);
    return bind(parent);
  }

  public static OverlayAdBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.adOverlay;
      // The cast is checked only at runtime: a view with this ID that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout adOverlay = (ConstraintLayout) rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }

      id = R.id.btRead;
      LinearLayout btRead = (LinearLayout) rootView.findViewById(id);
      if (btRead == null) {
        break missingId;
      }

      id = R.id.btRemoveAdsForever;
      LinearLayout btRemoveAdsForever = (LinearLayout) rootView.findViewById(id);
      if (btRemoveAdsForever == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.realtimeBlurView;
      View realtimeBlurView = rootView.findViewById(id);
      if (realtimeBlurView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = (TextView) rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      return new OverlayAdBinding(rootView, adOverlay, btRead, btRemoveAdsForever, imageView12,
          imageView13, realtimeBlurView, textView20, textView21);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
