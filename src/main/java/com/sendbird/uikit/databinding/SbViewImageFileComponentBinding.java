/*
 * Wraps the inflated image-file layout and exposes its three thumbnail views and its root as final
 * fields. Each inflate overload inflates sb_view_image_file_component and hands the root to bind.
 * bind looks up the three children in order, then casts the root. The private constructor runs
 * only when all three children are found. The first absent ID is reported by resource name in the
 * thrown exception.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

public final class SbViewImageFileComponentBinding implements DetectSleepContinuation {
    /**
     * Root of the inflated layout, exposed through getRoot and again as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RoundCornerView ivThumbnail;
    @NonNull
    public final ImageView ivThumbnailIcon;
    @NonNull
    public final ImageView ivThumbnailOverlay;
    /**
     * Holds the same object as rootView. It comes from a cast, not an ID lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    private SbViewImageFileComponentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundCornerView ivThumbnail,
            @NonNull ImageView ivThumbnailIcon,
            @NonNull ImageView ivThumbnailOverlay,
            @NonNull ConstraintLayout root
    ) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailIcon = ivThumbnailIcon;
        this.ivThumbnailOverlay = ivThumbnailOverlay;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no layout params from inflation.
     */
    @NonNull
    public static SbViewImageFileComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewImageFileComponentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params only. The view is attached below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.sb_view_image_file_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewImageFileComponentBinding bind(@NonNull View rootView) {
        // id holds the view ID currently looked up, so a missing view can be reported by name
        int id = R.id.ivThumbnail;
        missingId: {
            // The first null result stops the block with id naming that view, and views found
            // earlier are dropped.
            RoundCornerView ivThumbnail = (RoundCornerView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (ivThumbnail == null) {
                break missingId;
            }
            id = R.id.ivThumbnailIcon;
            ImageView ivThumbnailIcon = (ImageView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (ivThumbnailIcon == null) {
                break missingId;
            }
            id = R.id.ivThumbnailOverlay;
            ImageView ivThumbnailOverlay = (ImageView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (ivThumbnailOverlay == null) {
                break missingId;
            }
            // The cast comes after the three lookups, so a root of another type throws
            // ClassCastException only once all children exist.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new SbViewImageFileComponentBinding((ConstraintLayout) rootView, ivThumbnail,
                    ivThumbnailIcon, ivThumbnailOverlay, root);
        }
        // For example, a missing ivThumbnailOverlay leaves id at R.id.ivThumbnailOverlay, and its
        // full resource name ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
