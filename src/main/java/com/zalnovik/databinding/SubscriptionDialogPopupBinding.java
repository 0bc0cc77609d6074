/*
 * Binds the two required TextViews, no and yes, of the subscription_dialog_popup layout, whose
 * root is cast to FrameLayout. Both inflate overloads inflate the layout detached and then call
 * bind, which finds no before yes and throws naming whichever is absent first.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class SubscriptionDialogPopupBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView no;

  public final TextView yes;

  private SubscriptionDialogPopupBinding(FrameLayout rootView, TextView no, TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SubscriptionDialogPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriptionDialogPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout itself; addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.subscription_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionDialogPopupBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.no;
      TextView no = (TextView) rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = (TextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SubscriptionDialogPopupBinding((FrameLayout) rootView, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
