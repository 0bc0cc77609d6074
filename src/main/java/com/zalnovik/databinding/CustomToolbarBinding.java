/*
 * Binds the custom_toolbar layout, whose views are inflated straight into a caller-supplied parent
 * rather than kept under a root of their own. inflate adds the layout's content to the parent and
 * then binds the parent itself, so getRoot returns that parent and the lookups search the whole
 * parent subtree. bind requires nine children, from the sign container and toolbar row to six
 * images and the sign text, and throws naming the first one missing.
 */
package com.zalnovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnovik.R;

public final class CustomToolbarBinding implements ViewBinding {
    public final LinearLayout containerSign;
    public final ImageView imageView10;
    public final ImageView ivDrawer;
    public final ImageView ivInfo;
    public final ImageView ivLike;
    public final ImageView ivNoAds;
    public final ImageView ivShare;
    /**
     * Typed as View because inflate passes the parent container, and callers of bind may pass any
     * view that contains the toolbar's children.
     */
    private final View rootView;
    public final LinearLayout toolbar;
    public final TextView tvToolbarSignText;

    private CustomToolbarBinding(View rootView, LinearLayout containerSign, ImageView imageView10, ImageView ivDrawer, ImageView ivInfo, ImageView ivLike, ImageView ivNoAds, ImageView ivShare, LinearLayout toolbar, TextView tvToolbarSignText) {
        this.rootView = rootView;
        this.containerSign = containerSign;
        this.imageView10 = imageView10;
        this.ivDrawer = ivDrawer;
        this.ivInfo = ivInfo;
        this.ivLike = ivLike;
        this.ivNoAds = ivNoAds;
        this.ivShare = ivShare;
        this.toolbar = toolbar;
        this.tvToolbarSignText = tvToolbarSignText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parent is mandatory: the two-argument inflater call attaches the inflated views to it, and
     * the binding's root is that parent. The explicit null check fails early with the message
     * "parent".
     */
    public static CustomToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.custom_toolbar, parent);
        // Binds parent, not the inflated view. If parent already held views with the same IDs,
        // findViewById returns the first match in its traversal, which may not be the new ones.
        return bind(parent);
    }

    public static CustomToolbarBinding bind(View rootView) {
        String missingId;
        // id is updated before each lookup, so the exception reports the first ID that came back
        // null.
        int id = R.id.containerSign;
        LinearLayout containerSign = (LinearLayout) rootView.findViewById(R.id.containerSign);
        if (containerSign != null) {
            id = R.id.imageView10;
            ImageView imageView10 = (ImageView) rootView.findViewById(R.id.imageView10);
            if (imageView10 != null) {
                id = R.id.ivDrawer;
                ImageView ivDrawer = (ImageView) rootView.findViewById(R.id.ivDrawer);
                if (ivDrawer != null) {
                    id = R.id.ivInfo;
                    ImageView ivInfo = (ImageView) rootView.findViewById(R.id.ivInfo);
                    if (ivInfo != null) {
                        id = R.id.ivLike;
                        ImageView ivLike = (ImageView) rootView.findViewById(R.id.ivLike);
                        if (ivLike != null) {
                            id = R.id.ivNoAds;
                            ImageView ivNoAds = (ImageView) rootView.findViewById(R.id.ivNoAds);
                            if (ivNoAds != null) {
                                id = R.id.ivShare;
                                ImageView ivShare = (ImageView) rootView.findViewById(R.id.ivShare);
                                if (ivShare != null) {
                                    id = R.id.toolbar;
                                    LinearLayout toolbar = (LinearLayout) rootView.findViewById(R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.tvToolbarSignText;
                                        TextView tvToolbarSignText = (TextView) rootView.findViewById(R.id.tvToolbarSignText);
                                        if (tvToolbarSignText != null) {
                                            // All nine lookups succeeded; rootView is stored as
                                            // given, with no cast.
                                            return new CustomToolbarBinding(rootView, containerSign, imageView10, ivDrawer, ivInfo, ivLike, ivNoAds, ivShare, toolbar, tvToolbarSignText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
