/*
 * Holds the two views of the activity_splash layout, a background ImageView and a TextView, under
 * a FrameLayout root. inflate builds the layout, and bind checks both children before constructing
 * the binding.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final ImageView ivBg1;
    private final FrameLayout rootView;
    public final TextView splashText;

    private ActivitySplashBinding(FrameLayout rootView, ImageView ivBg1, TextView splashText) {
        this.rootView = rootView;
        this.ivBg1 = ivBg1;
        this.splashText = splashText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true; the root is inflated detached and then
     * added by addView.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // id is reused for the lookup itself, so after a failure it holds the ID of the missing
        // view, which is ivBg1 if both are absent.
        int id = R.id.ivBg1;
        ImageView ivBg1 = (ImageView) rootView.findViewById(id);
        if (ivBg1 != null) {
            id = R.id.splashText;
            TextView splashText = (TextView) rootView.findViewById(id);
            if (splashText != null) {
                // The FrameLayout cast is applied only here, after both children are found.
                return new ActivitySplashBinding((FrameLayout) rootView, ivBg1, splashText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
