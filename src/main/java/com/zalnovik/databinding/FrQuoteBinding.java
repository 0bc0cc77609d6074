/*
 * Gives typed access to the views of the fr_quote layout, so callers skip repeated lookups. Both
 * inflate methods inflate that layout and hand the result to bind; bind can also be called
 * directly on a tree that was inflated elsewhere. bind finds each required child by id in a fixed
 * order and wraps the adOverlay, header and toolbar children in their own binding objects. If any
 * id is absent, bind throws a NullPointerException that names that id. The constructor sets every
 * field once, and all of them are final.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrQuoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OverlayAdBinding adOverlay;

  @NonNull
  public final TextView btCompat;

  @NonNull
  public final Button btnReadAnother;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final ImageView leftQuote;

  @NonNull
  public final ProgressBar pbLoadingQuote;

  @NonNull
  public final ImageView rightDots;

  @NonNull
  public final ImageView rightQuote;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final View view10;

  private FrQuoteBinding(@NonNull FrameLayout rootView, @NonNull OverlayAdBinding adOverlay,
      @NonNull TextView btCompat, @NonNull Button btnReadAnother, @NonNull HeaderBinding header,
      @NonNull ImageView leftDots, @NonNull ImageView leftQuote,
      @NonNull ProgressBar pbLoadingQuote, @NonNull ImageView rightDots,
      @NonNull ImageView rightQuote, @NonNull ScrollView scrollView,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView tvAuthor, @NonNull TextView tvQuote,
      @NonNull View view10) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.btCompat = btCompat;
    this.btnReadAnother = btnReadAnother;
    this.header = header;
    this.leftDots = leftDots;
    this.leftQuote = leftQuote;
    this.pbLoadingQuote = pbLoadingQuote;
    this.rightDots = rightDots;
    this.rightQuote = rightQuote;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvQuote = tvQuote;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns exactly the view bind received, so callers attach or display this one and not a
    // child.
    return rootView;
  }

  @NonNull
  public static FrQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and parent is passed only so the inflater can build layout
    // params that suit it; attaching is done by the check below.
    View root = inflater.inflate(R.layout.fr_quote, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // A freshly inflated tree that lacks any required id fails here, before the caller ever holds
    // a binding.
    return bind(root);
  }

  @NonNull
  public static FrQuoteBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block below is left early it still holds the id that
    // was not found.
    int id;
    // A break skips the remaining lookups and the constructor and jumps to the error at the end.
    // For example, if btnReadAnother is missing, adOverlay and btCompat have already been found,
    // id equals R.id.btnReadAnother, and the views after it are never searched.
    missingId: {
      id = R.id.adOverlay;
      View adOverlay = rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never given a null view.
      OverlayAdBinding binding_adOverlay = OverlayAdBinding.bind(adOverlay);

      id = R.id.btCompat;
      // findViewById is generic, so assigning the result to TextView casts it; a view of another
      // type under this id throws ClassCastException, not the missing-id error.
      TextView btCompat = rootView.findViewById(id);
      if (btCompat == null) {
        break missingId;
      }

      id = R.id.btnReadAnother;
      Button btnReadAnother = rootView.findViewById(id);
      if (btnReadAnother == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.leftDots;
      ImageView leftDots = rootView.findViewById(id);
      if (leftDots == null) {
        break missingId;
      }

      id = R.id.leftQuote;
      ImageView leftQuote = rootView.findViewById(id);
      if (leftQuote == null) {
        break missingId;
      }

      id = R.id.pbLoadingQuote;
      ProgressBar pbLoadingQuote = rootView.findViewById(id);
      if (pbLoadingQuote == null) {
        break missingId;
      }

      id = R.id.rightDots;
      ImageView rightDots = rootView.findViewById(id);
      if (rightDots == null) {
        break missingId;
      }

      id = R.id.rightQuote;
      ImageView rightQuote = rootView.findViewById(id);
      if (rightQuote == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      TextView tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FrQuoteBinding((FrameLayout) rootView, binding_adOverlay, btCompat, btnReadAnother,
          binding_header, leftDots, leftQuote, pbLoadingQuote, rightDots, rightQuote, scrollView,
          binding_toolbar, tvAuthor, tvQuote, view10);
    }
    // Turns the failing int id into its full resource name, so the message says which view is
    // missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
