/*
 * Holds typed references to the views of the activity_main layout: a FrameLayout root with an
 * animated star view and a bottom navigation bar of four slots, each a FrameLayout with an icon
 * and a label. The inflate overloads create the layout and pass its root to bind. bind looks up
 * every child by ID and either returns a fully populated binding or throws, so no field of a
 * returned instance is null. Fields are final and set only by the private constructor.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;
import com.sofakingforever.stars.AnimatedStarsView;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout bottomNav;
    public final LinearLayout bottomNavContainer;
    public final FrameLayout bt1;
    public final FrameLayout bt2;
    public final FrameLayout bt4;
    public final FrameLayout bt5;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv4;
    public final ImageView iv5;
    /**
     * The root passed to bind, cast to FrameLayout and exposed only through getRoot.
     */
    private final FrameLayout rootView;
    /**
     * Animated background view from an external library; bind requires it like any other child.
     */
    public final AnimatedStarsView stars;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv4;
    public final TextView tv5;

    private ActivityMainBinding(FrameLayout rootView, LinearLayout bottomNav, LinearLayout bottomNavContainer, FrameLayout bt1, FrameLayout bt2, FrameLayout bt4, FrameLayout bt5, ImageView iv1, ImageView iv2, ImageView iv4, ImageView iv5, AnimatedStarsView stars, TextView tv1, TextView tv2, TextView tv4, TextView tv5) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.bottomNavContainer = bottomNavContainer;
        this.bt1 = bt1;
        this.bt2 = bt2;
        this.bt4 = bt4;
        this.bt5 = bt5;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.stars = stars;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView. The inflater still gets
     * false, so parent only supplies layout params and the view is added exactly once.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Assigned only on the failure path after the lookup chain.
        String missingId;
        // id always holds the ID being looked up, so when the chain stops at a null, the exception
        // names that first missing view and later views are not checked.
        int id = R.id.bottomNav;
        LinearLayout bottomNav = (LinearLayout) rootView.findViewById(R.id.bottomNav);
        if (bottomNav != null) {
            id = R.id.bottomNavContainer;
            LinearLayout bottomNavContainer = (LinearLayout) rootView.findViewById(R.id.bottomNavContainer);
            if (bottomNavContainer != null) {
                id = R.id.bt1;
                FrameLayout bt1 = (FrameLayout) rootView.findViewById(R.id.bt1);
                if (bt1 != null) {
                    id = R.id.bt2;
                    FrameLayout bt2 = (FrameLayout) rootView.findViewById(R.id.bt2);
                    if (bt2 != null) {
                        id = R.id.bt4;
                        FrameLayout bt4 = (FrameLayout) rootView.findViewById(R.id.bt4);
                        if (bt4 != null) {
                            id = R.id.bt5;
                            FrameLayout bt5 = (FrameLayout) rootView.findViewById(R.id.bt5);
                            if (bt5 != null) {
                                id = R.id.iv1;
                                ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv1);
                                if (iv1 != null) {
                                    id = R.id.iv2;
                                    ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv2);
                                    if (iv2 != null) {
                                        id = R.id.iv4;
                                        ImageView iv4 = (ImageView) rootView.findViewById(R.id.iv4);
                                        if (iv4 != null) {
                                            id = R.id.iv5;
                                            ImageView iv5 = (ImageView) rootView.findViewById(R.id.iv5);
                                            if (iv5 != null) {
                                                id = R.id.stars;
                                                // Cast to a library view class; a view with this ID
                                                // of another type throws ClassCastException rather
                                                // than the NullPointerException below.
                                                AnimatedStarsView stars = (AnimatedStarsView) rootView.findViewById(R.id.stars);
                                                if (stars != null) {
                                                    id = R.id.tv1;
                                                    TextView tv1 = (TextView) rootView.findViewById(R.id.tv1);
                                                    if (tv1 != null) {
                                                        id = R.id.tv2;
                                                        TextView tv2 = (TextView) rootView.findViewById(R.id.tv2);
                                                        if (tv2 != null) {
                                                            id = R.id.tv4;
                                                            TextView tv4 = (TextView) rootView.findViewById(R.id.tv4);
                                                            if (tv4 != null) {
                                                                id = R.id.tv5;
                                                                TextView tv5 = (TextView) rootView.findViewById(R.id.tv5);
                                                                if (tv5 != null) {
                                                                    // Reached only when all fifteen lookups succeed. The
                                                                    // root cast throws ClassCastException if the
                                                                    // layout's root is not a FrameLayout.
                                                                    return new ActivityMainBinding((FrameLayout) rootView, bottomNav, bottomNavContainer, bt1, bt2, bt4, bt5, iv1, iv2, iv4, iv5, stars, tv1, tv2, tv4, tv5);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the form package:id/entry, so a missing tv2 is reported by its
        // name ending in id/tv2 rather than by its raw integer.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
