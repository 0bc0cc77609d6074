/*
 * Holds the views of exit_dialog_layout: a LinearLayout root, a RelativeLayout, an image, two
 * buttons and a text view. bind looks the children up in a fixed order and throws naming the first
 * one missing. The root is not found by ID; it is reused directly for the background field.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
    public final Button exitButton;
    /**
     * In a binding built by bind, this is the same object as rootView.
     */
    public final LinearLayout exitScreenBg;
    public final RelativeLayout exitScreenLayout;
    public final ImageView exitbtn;
    private final LinearLayout rootView;
    public final Button stayButton;
    public final TextView stillNotOpt;

    private ExitDialogLayoutBinding(LinearLayout rootView, Button exitButton, LinearLayout exitScreenBg, RelativeLayout exitScreenLayout, ImageView exitbtn, Button stayButton, TextView stillNotOpt) {
        this.rootView = rootView;
        this.exitButton = exitButton;
        this.exitScreenBg = exitScreenBg;
        this.exitScreenLayout = exitScreenLayout;
        this.exitbtn = exitbtn;
        this.stayButton = stayButton;
        this.stillNotOpt = stillNotOpt;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ExitDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the root is added by addView, not by the
     * inflater.
     */
    public static ExitDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExitDialogLayoutBinding bind(View rootView) {
        int id = R.id.exit_button;
        Button exitButton = (Button) rootView.findViewById(id);
        if (exitButton != null) {
            // The root layout doubles as the exit screen background
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.exit_screen_layout;
            RelativeLayout exitScreenLayout = (RelativeLayout) rootView.findViewById(id);
            if (exitScreenLayout != null) {
                id = R.id.exitbtn;
                ImageView exitbtn = (ImageView) rootView.findViewById(id);
                if (exitbtn != null) {
                    id = R.id.stay_button;
                    Button stayButton = (Button) rootView.findViewById(id);
                    if (stayButton != null) {
                        id = R.id.still_not_opt;
                        TextView stillNotOpt = (TextView) rootView.findViewById(id);
                        if (stillNotOpt != null) {
                            // root is passed twice, once as the binding root and once as
                            // exitScreenBg.
                            return new ExitDialogLayoutBinding(root, exitButton, root, exitScreenLayout, exitbtn, stayButton, stillNotOpt);
                        }
                    }
                }
            }
        }
        // id holds the last ID looked up, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
