/*
 * Wraps the item_grid_sign layout, whose root must be a FrameLayout, and exposes the root and
 * eight required descendants as final fields. Either inflate overload creates the tree without
 * attaching it, optionally adds it to a parent, then passes it to bind. bind looks the descendants
 * up in a fixed order and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class ItemGridSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking this one up, so it can
   * never be missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dates;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout you;

  private ItemGridSignBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView dates, @NonNull ImageView icon, @NonNull ImageView imageView6,
      @NonNull ImageView iv, @NonNull ImageView ivSmall, @NonNull TextView textView26,
      @NonNull TextView title, @NonNull FrameLayout you) {
    this.rootView = rootView;
    this.container = container;
    this.dates = dates;
    this.icon = icon;
    this.imageView6 = imageView6;
    this.iv = iv;
    this.ivSmall = ivSmall;
    this.textView26 = textView26;
    this.title = title;
    this.you = you;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the root; adding is done explicitly below, so bind always sees the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_grid_sign, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSignBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.dates;
      TextView dates = rootView.findViewById(id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivSmall;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.you;
      FrameLayout you = rootView.findViewById(id);
      if (you == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields refer to
      // the same FrameLayout.
      return new ItemGridSignBinding((FrameLayout) rootView, container, dates, icon, imageView6, iv,
          ivSmall, textView26, title, you);
    }
    // id holds the last lookup attempted, which is the missing one; for example, a layout that has
    // every child except you fails with the name of R.id.you.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
