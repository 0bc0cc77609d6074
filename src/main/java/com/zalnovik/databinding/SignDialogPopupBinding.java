/*
 * Wraps the sign_dialog_popup layout, whose root must be a FrameLayout holding twelve ItemPopup
 * children, one per sign ID. Callers either inflate a fresh copy or bind an existing view; both
 * paths end in bind, which resolves each sign ID in the order listed and builds the binding only
 * when all twelve are found. This binding inflates its own root instead of filling a parent, so
 * the caller chooses whether that root is added to a container.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;
import com.zalnovik.ui.views.ItemPopup;

public final class SignDialogPopupBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the narrower type; bind casts the supplied root to
   * match.
   */
  private final FrameLayout rootView;

  public final ItemPopup signAquarius;

  public final ItemPopup signAries;

  public final ItemPopup signCancer;

  public final ItemPopup signCapricorn;

  public final ItemPopup signGemini;

  public final ItemPopup signLeo;

  public final ItemPopup signLibra;

  public final ItemPopup signPisces;

  public final ItemPopup signSagittarius;

  public final ItemPopup signScorpio;

  public final ItemPopup signTaurus;

  public final ItemPopup signVirgo;

  private SignDialogPopupBinding(FrameLayout rootView, ItemPopup signAquarius, ItemPopup signAries,
      ItemPopup signCancer, ItemPopup signCapricorn, ItemPopup signGemini, ItemPopup signLeo,
      ItemPopup signLibra, ItemPopup signPisces, ItemPopup signSagittarius, ItemPopup signScorpio,
      ItemPopup signTaurus, ItemPopup signVirgo) {
    this.rootView = rootView;
    this.signAquarius = signAquarius;
    this.signAries = signAries;
    this.signCancer = signCancer;
    this.signCapricorn = signCapricorn;
    this.signGemini = signGemini;
    this.signLeo = signLeo;
    this.signLibra = signLibra;
    this.signPisces = signPisces;
    this.signSagittarius = signSagittarius;
    this.signScorpio = signScorpio;
    this.signTaurus = signTaurus;
    this.signVirgo = signVirgo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static SignDialogPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignDialogPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; parent is still used to build layout parameters, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.sign_dialog_popup, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignDialogPopupBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.sign_aquarius;
      ItemPopup signAquarius = (ItemPopup) rootView.findViewById(id);
      if (signAquarius == null) {
        break missingId;
      }

      id = R.id.sign_aries;
      ItemPopup signAries = (ItemPopup) rootView.findViewById(id);
      if (signAries == null) {
        break missingId;
      }

      id = R.id.sign_cancer;
      ItemPopup signCancer = (ItemPopup) rootView.findViewById(id);
      if (signCancer == null) {
        break missingId;
      }

      id = R.id.sign_capricorn;
      ItemPopup signCapricorn = (ItemPopup) rootView.findViewById(id);
      if (signCapricorn == null) {
        break missingId;
      }

      id = R.id.sign_gemini;
      ItemPopup signGemini = (ItemPopup) rootView.findViewById(id);
      if (signGemini == null) {
        break missingId;
      }

      id = R.id.sign_leo;
      ItemPopup signLeo = (ItemPopup) rootView.findViewById(id);
      if (signLeo == null) {
        break missingId;
      }

      id = R.id.sign_libra;
      ItemPopup signLibra = (ItemPopup) rootView.findViewById(id);
      if (signLibra == null) {
        break missingId;
      }

      id = R.id.sign_pisces;
      ItemPopup signPisces = (ItemPopup) rootView.findViewById(id);
      if (signPisces == null) {
        break missingId;
      }

      id = R.id.sign_sagittarius;
      ItemPopup signSagittarius = (ItemPopup) rootView.findViewById(id);
      if (signSagittarius == null) {
        break missingId;
      }

      id = R.id.sign_scorpio;
      ItemPopup signScorpio = (ItemPopup) rootView.findViewById(id);
      if (signScorpio == null) {
        break missingId;
      }

      id = R.id.sign_taurus;
      ItemPopup signTaurus = (ItemPopup) rootView.findViewById(id);
      if (signTaurus == null) {
        break missingId;
      }

      id = R.id.sign_virgo;
      ItemPopup signVirgo = (ItemPopup) rootView.findViewById(id);
      if (signVirgo == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found, so a root of another type
      // passes all twelve lookups and then fails with ClassCastException.
      return new SignDialogPopupBinding((FrameLayout) rootView, signAquarius, signAries, signCancer,
          signCapricorn, signGemini, signLeo, signLibra, signPisces, signSagittarius, signScorpio,
          signTaurus, signVirgo);
    }
    // Only the first absent sign is named: if sign_leo is missing, the lookups for sign_libra
    // through sign_virgo never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
