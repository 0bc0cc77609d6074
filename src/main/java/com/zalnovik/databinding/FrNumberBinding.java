/*
 * Gives typed, final references to the views of the fr_number layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a view tree already built from that
 * layout. bind finds each required view under the root and wraps three of them (adOverlay, header
 * and toolbar) in nested binding objects. It then passes everything to the private constructor,
 * and if any view is absent it throws instead of returning a partly filled object.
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

public final class FrNumberBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the root it is given to FrameLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding object rather than a view; bind builds it from the view found under ID
   * adOverlay, and header and toolbar are held the same way.
   */
  @NonNull
  public final OverlayAdBinding adOverlay;

  @NonNull
  public final TextView btCompat;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView leftDots;

  @NonNull
  public final ImageView rightDots;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvNumberExpression;

  @NonNull
  public final TextView tvNumberLife;

  @NonNull
  public final TextView tvNumberOfDay2;

  @NonNull
  public final TextView tvNumberPersonal;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view10;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private FrNumberBinding(@NonNull FrameLayout rootView, @NonNull OverlayAdBinding adOverlay,
      @NonNull TextView btCompat, @NonNull HeaderBinding header, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView leftDots, @NonNull ImageView rightDots, @NonNull ScrollView scrollView,
      @NonNull TextView textView25, @NonNull TextView textView35, @NonNull TextView textView45,
      @NonNull TextView textView5, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView tvNumberExpression, @NonNull TextView tvNumberLife,
      @NonNull TextView tvNumberOfDay2, @NonNull TextView tvNumberPersonal, @NonNull View view10) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.btCompat = btCompat;
    this.header = header;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.leftDots = leftDots;
    this.rightDots = rightDots;
    this.scrollView = scrollView;
    this.textView25 = textView25;
    this.textView35 = textView35;
    this.textView45 = textView45;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tvNumberExpression = tvNumberExpression;
    this.tvNumberLife = tvNumberLife;
    this.tvNumberOfDay2 = tvNumberOfDay2;
    this.tvNumberPersonal = tvNumberPersonal;
    this.view10 = view10;
  }

  /**
   * Returns the narrower FrameLayout type that the ViewBinding override allows, so callers need no
   * cast to use FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from,
    // and nothing is attached; the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters suited to it, but attachment is left
    // false so the call returns the root itself rather than parent; attaching, when asked, is done
    // by addView below.
    View root = inflater.inflate(R.layout.fr_number, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the root is already
    // added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FrNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // not found; the method returns only from inside the block, after every lookup succeeds.
    missingId: {
      id = R.id.adOverlay;
      View adOverlay = rootView.findViewById(id);
      if (adOverlay == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the later lookups run.
      OverlayAdBinding binding_adOverlay = OverlayAdBinding.bind(adOverlay);

      id = R.id.btCompat;
      TextView btCompat = rootView.findViewById(id);
      if (btCompat == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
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

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvNumberExpression;
      TextView tvNumberExpression = rootView.findViewById(id);
      if (tvNumberExpression == null) {
        break missingId;
      }

      id = R.id.tvNumberLife;
      TextView tvNumberLife = rootView.findViewById(id);
      if (tvNumberLife == null) {
        break missingId;
      }

      id = R.id.tvNumberOfDay2;
      TextView tvNumberOfDay2 = rootView.findViewById(id);
      if (tvNumberOfDay2 == null) {
        break missingId;
      }

      id = R.id.tvNumberPersonal;
      TextView tvNumberPersonal = rootView.findViewById(id);
      if (tvNumberPersonal == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      return new FrNumberBinding((FrameLayout) rootView, binding_adOverlay, btCompat, binding_header,
          iv1, iv2, iv3, iv4, leftDots, rightDots, scrollView, textView25, textView35, textView45,
          textView5, binding_toolbar, tvNumberExpression, tvNumberLife, tvNumberOfDay2,
          tvNumberPersonal, view10);
    }
    // getResourceName gives the full name in the form package:id/name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvNumberLife is absent while every view checked before it exists, this
    // throws with a message ending in id/tvNumberLife.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
