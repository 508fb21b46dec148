/*
 * Binds a layout whose root is itself an ImageFileView, so no child needs to be found. bind
 * rejects a null root, casts it, and stores that one object as both the private root and the
 * public imageFileView. Both inflate overloads end by calling bind.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.ImageFileView;

public final class SbViewImageFileBinding implements DetectSleepContinuation {
    @NonNull
    private final ImageFileView rootView;
    /**
     * Same object as the root, not a separate child.
     */
    @NonNull
    public final ImageFileView imageFileView;

    private SbViewImageFileBinding(
            @NonNull ImageFileView rootView,
            @NonNull ImageFileView imageFileView
    ) {
        this.rootView = rootView;
        this.imageFileView = imageFileView;
    }

    @Override
    @NonNull
    public ImageFileView getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewImageFileBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call, so the parent only supplies layout
     * params. addView runs only when attachToParent is true.
     */
    @NonNull
    public static SbViewImageFileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_image_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewImageFileBinding bind(@NonNull View rootView) {
        // Guards the non-null fields, since a cast of null would pass silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageFileView.
        ImageFileView imageFileView = (ImageFileView) rootView;

        return new SbViewImageFileBinding((ImageFileView) rootView, imageFileView);
    }
}
