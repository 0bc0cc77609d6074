/*
 * Holds typed references to the children of the header layout so callers need not look each one
 * up. inflate puts that layout's views straight into a caller-supplied parent and then hands the
 * parent to bind. bind finds nine required children by id in a fixed order, then either builds an
 * immutable binding or throws on the first child it cannot find. The root kept here is the parent
 * passed in, not a view created by inflation.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class HeaderBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the parent group, so getRoot returns a
   * view the binding did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBioArrow;

  @NonNull
  public final ImageView ivUserSign;

  @NonNull
  public final TextView tvBDate;

  @NonNull
  public final TextView tvBioRhythm;

  @NonNull
  public final TextView tvBioRhythmHint;

  @NonNull
  public final TextView tvNumberOfDay;

  @NonNull
  public final TextView tvNumberOfDayHint;

  @NonNull
  public final TextView tvUsername;

  private HeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout header,
      @NonNull ImageView ivBioArrow, @NonNull ImageView ivUserSign, @NonNull TextView tvBDate,
      @NonNull TextView tvBioRhythm, @NonNull TextView tvBioRhythmHint,
      @NonNull TextView tvNumberOfDay, @NonNull TextView tvNumberOfDayHint,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.header = header;
    this.ivBioArrow = ivBioArrow;
    this.ivUserSign = ivUserSign;
    this.tvBDate = tvBDate;
    this.tvBioRhythm = tvBioRhythm;
    this.tvBioRhythmHint = tvBioRhythmHint;
    this.tvNumberOfDay = tvNumberOfDay;
    this.tvNumberOfDayHint = tvNumberOfDayHint;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the returned view is
    // ignored and the lookups below run over parent's whole subtree.
    inflater.inflate(R.layout.header, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; stop at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // resource; reaching the constructor call means all nine were found.
    missingId: {
      id = R.id.header;
      // findViewById also checks rootView itself and assigns through an implicit cast, so a view
      // of another type under this id throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBioArrow;
      ImageView ivBioArrow = rootView.findViewById(id);
      if (ivBioArrow == null) {
        break missingId;
      }

      id = R.id.ivUserSign;
      ImageView ivUserSign = rootView.findViewById(id);
      if (ivUserSign == null) {
        break missingId;
      }

      id = R.id.tvBDate;
      TextView tvBDate = rootView.findViewById(id);
      if (tvBDate == null) {
        break missingId;
      }

      id = R.id.tvBioRhythm;
      TextView tvBioRhythm = rootView.findViewById(id);
      if (tvBioRhythm == null) {
        break missingId;
      }

      id = R.id.tvBioRhythmHint;
      TextView tvBioRhythmHint = rootView.findViewById(id);
      if (tvBioRhythmHint == null) {
        break missingId;
      }

      id = R.id.tvNumberOfDay;
      TextView tvNumberOfDay = rootView.findViewById(id);
      if (tvNumberOfDay == null) {
        break missingId;
      }

      id = R.id.tvNumberOfDayHint;
      TextView tvNumberOfDayHint = rootView.findViewById(id);
      if (tvNumberOfDayHint == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new HeaderBinding(rootView, header, ivBioArrow, ivUserSign, tvBDate, tvBioRhythm,
          tvBioRhythmHint, tvNumberOfDay, tvNumberOfDayHint, tvUsername);
    }
    // Worked example: if only tvBDate is absent, the first three lookups pass, id ends as
    // R.id.tvBDate, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
