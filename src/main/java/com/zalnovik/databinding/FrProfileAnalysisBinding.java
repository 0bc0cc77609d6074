/*
 * Binds the four child views of the fr_profile_analysis layout (an ImageView, a ProgressBar and
 * two TextViews) to typed fields: the inflate overloads inflate the layout and pass its root to
 * bind, which looks up each ID and either builds the binding or throws a NullPointerException
 * naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrProfileAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  private FrProfileAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull ProgressBar progressBar, @NonNull TextView tvHeader,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.progressBar = progressBar;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProfileAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProfileAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked, so root stays the layout's own top
    // view. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fr_profile_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileAnalysisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id ends on the first lookup that returns null. If only tvHint is missing, imageView15,
    // progressBar and tvHeader are found and id is R.id.tvHint.
    missingId: {
      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FrProfileAnalysisBinding((ConstraintLayout) rootView, imageView15, progressBar,
          tvHeader, tvHint);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
