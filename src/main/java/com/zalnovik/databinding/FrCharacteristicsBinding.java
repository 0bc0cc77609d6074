/*
 * Gives typed access to the views of the fr_characteristics layout, whose root is a FrameLayout.
 * inflate builds the tree and calls bind. bind looks up twenty-six children by id: twenty-two are
 * kept as views, and four are included layouts that it wraps in their own binding classes. The
 * first absent id stops the lookups and causes an exception, so any returned binding holds every
 * reference. getRoot returns the FrameLayout for the caller to display.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

/**
 * Built only through bind. adOverlay, dayQuoteView, header and toolbar hold nested bindings rather
 * than views, so their children are reached through those objects.
 */
public final class FrCharacteristicsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Made by OverlayAdBinding.bind from the view with id adOverlay. That view must exist in this
   * layout before the nested binding can be made.
   */
  @NonNull
  public final OverlayAdBinding adOverlay;

  @NonNull
  public final TextView btChar;

  @NonNull
  public final TextView btHealth;

  @NonNull
  public final TextView btLove;

  @NonNull
  public final TextView btWork;

  /**
   * Wraps the view with id dayQuoteView in QuoteOfDayMergeBinding; the view itself is not kept in
   * a separate field.
   */
  @NonNull
  public final QuoteOfDayMergeBinding dayQuoteView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView ivUserSignSelected;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final ImageView rightDots;

  /**
   * Kept as a plain ScrollView; nothing in this class sets scroll position or content.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView14;

  /**
   * Nested binding for the view with id toolbar, made in the same way as adOverlay and header.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorHint;

  @NonNull
  public final TextView tvElement;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberHint;

  @NonNull
  public final TextView tvPlanet;

  @NonNull
  public final TextView tvPlanetHint;

  @NonNull
  public final TextView tvSelectedSignDate;

  @NonNull
  public final TextView tvSignSelector;

  @NonNull
  public final TextView tvStone;

  @NonNull
  public final TextView tvStoneHint;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final View view10;

  /**
   * Only bind calls this, passing the nested bindings it has already made; each argument is stored
   * as given.
   */
  private FrCharacteristicsBinding(@NonNull FrameLayout rootView,
      @NonNull OverlayAdBinding adOverlay, @NonNull TextView btChar, @NonNull TextView btHealth,
      @NonNull TextView btLove, @NonNull TextView btWork, @NonNull QuoteOfDayMergeBinding dayQuoteView,
      @NonNull HeaderBinding header, @NonNull ImageView ivUserSignSelected,
      @NonNull ImageView leftDots, @NonNull ImageView rightDots, @NonNull ScrollView scrollView,
      @NonNull TextView textView14, @NonNull CustomToolbarBinding toolbar, @NonNull TextView tvColor,
      @NonNull TextView tvColorHint, @NonNull TextView tvElement, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberHint, @NonNull TextView tvPlanet, @NonNull TextView tvPlanetHint,
      @NonNull TextView tvSelectedSignDate, @NonNull TextView tvSignSelector,
      @NonNull TextView tvStone, @NonNull TextView tvStoneHint, @NonNull TextView tvTabText,
      @NonNull View view10) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.btChar = btChar;
    this.btHealth = btHealth;
    this.btLove = btLove;
    this.btWork = btWork;
    this.dayQuoteView = dayQuoteView;
    this.header = header;
    this.ivUserSignSelected = ivUserSignSelected;
    this.leftDots = leftDots;
    this.rightDots = rightDots;
    this.scrollView = scrollView;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.tvColor = tvColor;
    this.tvColorHint = tvColorHint;
    this.tvElement = tvElement;
    this.tvNumber = tvNumber;
    this.tvNumberHint = tvNumberHint;
    this.tvPlanet = tvPlanet;
    this.tvPlanetHint = tvPlanetHint;
    this.tvSelectedSignDate = tvSelectedSignDate;
    this.tvSignSelector = tvSignSelector;
    this.tvStone = tvStone;
    this.tvStoneHint = tvStoneHint;
    this.tvTabText = tvTabText;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FrCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the inflated FrameLayout, not the parent,
    // is handed to bind. With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fr_characteristics, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the whole subtree under rootView. rootView must itself be a FrameLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static FrCharacteristicsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checks run in a fixed order that starts with adOverlay, so when several ids are missing
      // the exception names the earliest one, here adOverlay before btChar.
      id = R.id.adOverlay;
      View adOverlay = rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before later ids are checked. Any
      // exception it throws propagates out of this method, and the remaining lookups never run.
      OverlayAdBinding binding_adOverlay = OverlayAdBinding.bind(adOverlay);

      id = R.id.btChar;
      TextView btChar = rootView.findViewById(id);
      if (btChar == null) {
        break missingId;
      }

      id = R.id.btHealth;
      TextView btHealth = rootView.findViewById(id);
      if (btHealth == null) {
        break missingId;
      }

      id = R.id.btLove;
      TextView btLove = rootView.findViewById(id);
      if (btLove == null) {
        break missingId;
      }

      id = R.id.btWork;
      TextView btWork = rootView.findViewById(id);
      if (btWork == null) {
        break missingId;
      }

      id = R.id.dayQuoteView;
      View dayQuoteView = rootView.findViewById(id);
      if (dayQuoteView == null) {
        break missingId;
      }
      // Same pattern as adOverlay: find the include's view first, then build its binding from that
      // view.
      QuoteOfDayMergeBinding binding_dayQuoteView = QuoteOfDayMergeBinding.bind(dayQuoteView);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding is built from the header view here; a failure inside it surfaces before
      // toolbar or any later id is looked up.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.ivUserSignSelected;
      ImageView ivUserSignSelected = rootView.findViewById(id);
      if (ivUserSignSelected == null) {
        break missingId;
      }

      id = R.id.leftDots;
      ImageView leftDots = rootView.findViewById(id);
      if (leftDots == null) {
        break missingId;
      }

      id = R.id.rightDots;
      ImageView rightDots = rootView.findViewById(id);
      if (rightDots == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The fourth and last nested binding. The lookups after this one all return plain views.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvColor;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvColorHint;
      TextView tvColorHint = rootView.findViewById(id);
      if (tvColorHint == null) {
        break missingId;
      }

      id = R.id.tvElement;
      TextView tvElement = rootView.findViewById(id);
      if (tvElement == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberHint;
      TextView tvNumberHint = rootView.findViewById(id);
      if (tvNumberHint == null) {
        break missingId;
      }

      id = R.id.tvPlanet;
      TextView tvPlanet = rootView.findViewById(id);
      if (tvPlanet == null) {
        break missingId;
      }

      id = R.id.tvPlanetHint;
      TextView tvPlanetHint = rootView.findViewById(id);
      if (tvPlanetHint == null) {
        break missingId;
      }

      id = R.id.tvSelectedSignDate;
      TextView tvSelectedSignDate = rootView.findViewById(id);
      if (tvSelectedSignDate == null) {
        break missingId;
      }

      id = R.id.tvSignSelector;
      TextView tvSignSelector = rootView.findViewById(id);
      if (tvSignSelector == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      id = R.id.tvStoneHint;
      TextView tvStoneHint = rootView.findViewById(id);
      if (tvStoneHint == null) {
        break missingId;
      }

      id = R.id.tvTabText;
      TextView tvTabText = rootView.findViewById(id);
      if (tvTabText == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      // Only reached when all twenty-six lookups succeed. The casted root and the four nested
      // bindings go to the constructor in field order.
      return new FrCharacteristicsBinding((FrameLayout) rootView, binding_adOverlay, btChar,
          btHealth, btLove, btWork, binding_dayQuoteView, binding_header, ivUserSignSelected,
          leftDots, rightDots, scrollView, textView14, binding_toolbar, tvColor, tvColorHint,
          tvElement, tvNumber, tvNumberHint, tvPlanet, tvPlanetHint, tvSelectedSignDate,
          tvSignSelector, tvStone, tvStoneHint, tvTabText, view10);
    }
    // id still holds the lookup that broke out of the block, for example R.id.tvStone if only that
    // view was missing. getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException naming the missing id, so a layout change that drops or renames
    // a view fails here at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
