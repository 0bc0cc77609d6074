/*
 * Binds the time_dialog_popup layout: a FrameLayout root holding a SingleDateAndTimePicker, a
 * TextView and two plain views. inflate creates the layout detached and optionally adds it to a
 * parent, then bind resolves the four IDs in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

public final class TimeDialogPopupBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SingleDateAndTimePicker singleDayPicker;

  public final TextView textView12;

  /**
   * view1 and view2 are held as plain View, so any view type with these IDs satisfies bind.
   */
  public final View view1;

  public final View view2;

  private TimeDialogPopupBinding(FrameLayout rootView, SingleDateAndTimePicker singleDayPicker,
      TextView textView12, View view1, View view2) {
    this.rootView = rootView;
    this.singleDayPicker = singleDayPicker;
    this.textView12 = textView12;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TimeDialogPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimeDialogPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater derive layout parameters from
    // it while returning the layout's root for binding.
    View root = inflater.inflate(R.layout.time_dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimeDialogPopupBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.single_day_picker;
      // The layout must declare a SingleDateAndTimePicker, or a subclass, under this ID, or the
      // cast throws ClassCastException instead of the missing-view error.
      SingleDateAndTimePicker singleDayPicker = (SingleDateAndTimePicker) rootView.findViewById(id);
      if (singleDayPicker == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new TimeDialogPopupBinding((FrameLayout) rootView, singleDayPicker, textView12, view1,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
