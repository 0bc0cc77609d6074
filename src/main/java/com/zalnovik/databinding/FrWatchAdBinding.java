/*
 * Binds the fr_watch_ad layout, whose root is a FrameLayout, into final view fields through the
 * same inflate-then-bind path. bind resolves nine child IDs in order and passes them, with the
 * root, to the private constructor. The first missing ID ends binding with a NullPointerException
 * that names it.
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
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrWatchAdBinding implements ViewBinding {
  /**
   * Typed as FrameLayout here, unlike the ConstraintLayout roots of the subscription and trial
   * promo bindings, so getRoot returns a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout found by ID inside the root. It is the root itself only if the layout
   * gives the root this ID, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btRead;

  @NonNull
  public final LinearLayout btRemoveAdsForever;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbAdLoading;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvHeader;

  private FrWatchAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btRead, @NonNull LinearLayout btRemoveAdsForever,
      @NonNull ImageView imageView12, @NonNull ImageView ivClose, @NonNull ProgressBar pbAdLoading,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btRead = btRead;
    this.btRemoveAdsForever = btRemoveAdsForever;
    this.imageView12 = imageView12;
    this.ivClose = ivClose;
    this.pbAdLoading = pbAdLoading;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrWatchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root. Attaching follows only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_watch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrWatchAdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the error can name the first one that returned null.
    // Lookups after that one are never made.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btRead;
      LinearLayout btRead = rootView.findViewById(id);
      if (btRead == null) {
        break missingId;
      }

      id = R.id.btRemoveAdsForever;
      LinearLayout btRemoveAdsForever = rootView.findViewById(id);
      if (btRemoveAdsForever == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbAdLoading;
      // Must be a ProgressBar or a subclass under this ID. Any other view class fails the typed
      // assignment with a ClassCastException instead of breaking out.
      ProgressBar pbAdLoading = rootView.findViewById(id);
      if (pbAdLoading == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all nine lookups have succeeded.
      return new FrWatchAdBinding((FrameLayout) rootView, adContainer, btRead, btRemoveAdsForever,
          imageView12, ivClose, pbAdLoading, textView20, textView21, tvHeader);
    }
    // Reachable only by a break, with id still holding the missing view's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
