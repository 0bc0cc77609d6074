/*
 * Holds typed references to the nine required views of the watch_ad_simple layout, whose root is a
 * FrameLayout. Callers get a binding either by inflating the layout, optionally adding it to a
 * parent, or by binding an already inflated view; both routes go through bind. bind resolves the
 * IDs in a fixed order, stopping at the first null result and throwing with that ID's resource
 * name, so every field of a returned binding is non-null.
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

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class WatchAdSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout's own root view, not the parent passed to inflate.
   */
  private final FrameLayout rootView;

  public final LinearLayout btRead;

  public final LinearLayout btRemoveAdsForever;

  public final ImageView imageView12;

  public final ImageView imageView5;

  public final ImageView ivClose;

  public final ProgressBar pbAdLoading;

  public final TextView textView20;

  public final TextView textView21;

  public final TextView tvHeader;

  private WatchAdSimpleBinding(FrameLayout rootView, LinearLayout btRead,
      LinearLayout btRemoveAdsForever, ImageView imageView12, ImageView imageView5, ImageView ivClose,
      ProgressBar pbAdLoading, TextView textView20, TextView textView21, TextView tvHeader) {
    this.rootView = rootView;
    this.btRead = btRead;
    this.btRemoveAdsForever = btRemoveAdsForever;
    this.imageView12 = imageView12;
    this.imageView5 = imageView5;
    this.ivClose = ivClose;
    this.pbAdLoading = pbAdLoading;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvHeader = tvHeader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WatchAdSimpleBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Because bind is called on the returned root and not on the parent, the fields are the same
   * whether or not attachToParent is true.
   */
  public static WatchAdSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.watch_ad_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WatchAdSimpleBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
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

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbAdLoading;
      // findViewById searches the root and its descendants; if the layout repeats an ID, whichever
      // view it meets first is the one bound.
      ProgressBar pbAdLoading = (ProgressBar) rootView.findViewById(id);
      if (pbAdLoading == null) {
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

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all nine lookups, so a wrong root type shows up as a
      // ClassCastException rather than a missing-view error.
      return new WatchAdSimpleBinding((FrameLayout) rootView, btRead, btRemoveAdsForever,
          imageView12, imageView5, ivClose, pbAdLoading, textView20, textView21, tvHeader);
    }
    // When the break came from the last lookup, id still holds R.id.tvHeader, so a missing header
    // yields a message ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
