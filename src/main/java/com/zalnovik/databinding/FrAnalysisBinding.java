/*
 * Binding for the fr_analysis layout, which exposes only its ConstraintLayout root and no child
 * views.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class FrAnalysisBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FrAnalysisBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FrAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the view is added by addView after
     * inflation.
     */
    public static FrAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrAnalysisBinding bind(View rootView) {
        // With no child lookups to dereference rootView, this explicit check is the only guard
        // against null; a root that is not a ConstraintLayout fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new FrAnalysisBinding(root);
    }
}
