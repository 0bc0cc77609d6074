/*
 * Holds typed references to the activity_onboarding layout: a ConstraintLayout root with a
 * background image, a ViewPager2, a drawable page indicator and an animated star view. inflate
 * builds the layout and delegates to bind, which checks the four children in a fixed order and
 * throws on the first one absent.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.R;
import com.sofakingforever.stars.AnimatedStarsView;
import com.zhpan.indicator.DrawableIndicator;

public final class ActivityOnboardingBinding implements ViewBinding {
    public final ImageView bg;
    public final DrawableIndicator indicatorView;
    private final ConstraintLayout rootView;
    public final ViewPager2 rvOnBoarding;
    public final AnimatedStarsView stars;

    private ActivityOnboardingBinding(ConstraintLayout rootView, ImageView bg, DrawableIndicator indicatorView, ViewPager2 rvOnBoarding, AnimatedStarsView stars) {
        this.rootView = rootView;
        this.bg = bg;
        this.indicatorView = indicatorView;
        this.rvOnBoarding = rvOnBoarding;
        this.stars = stars;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the inflater is given false so the
     * root is added only by the explicit addView.
     */
    public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboardingBinding bind(View rootView) {
        String missingId;
        // id tracks the current lookup, so the error below names the first child not found.
        int id = R.id.bg;
        ImageView bg = (ImageView) rootView.findViewById(R.id.bg);
        if (bg != null) {
            id = R.id.indicatorView;
            DrawableIndicator indicatorView = (DrawableIndicator) rootView.findViewById(R.id.indicatorView);
            if (indicatorView != null) {
                id = R.id.rvOnBoarding;
                ViewPager2 rvOnBoarding = (ViewPager2) rootView.findViewById(R.id.rvOnBoarding);
                if (rvOnBoarding != null) {
                    id = R.id.stars;
                    AnimatedStarsView stars = (AnimatedStarsView) rootView.findViewById(R.id.stars);
                    if (stars != null) {
                        // The root itself is not looked up; a root of any type other than
                        // ConstraintLayout fails this cast with ClassCastException.
                        return new ActivityOnboardingBinding((ConstraintLayout) rootView, bg, indicatorView, rvOnBoarding, stars);
                    }
                }
            }
        }
        // Turns the integer ID into its resource name so the exception message is readable.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
