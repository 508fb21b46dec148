/*
 * Wraps the inflated message input dialog helper layout and exposes its two FrameLayout children
 * as final fields. Both inflate overloads inflate sb_view_message_input_dialog_helper and pass the
 * root to bind. bind looks up contentView and then pillarView, and builds the binding only when
 * both are found. Otherwise it throws with the resource name of whichever ID was missing first.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;

public final class SbViewMessageInputDialogHelperBinding implements DetectSleepContinuation {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final FrameLayout pillarView;

    private SbViewMessageInputDialogHelperBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentView,
            @NonNull FrameLayout pillarView
    ) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.pillarView = pillarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root has no layout params, and the caller must provide them
     * when attaching it.
     */
    @NonNull
    public static SbViewMessageInputDialogHelperBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewMessageInputDialogHelperBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here regardless of the flag. The parent supplies layout params,
        // and attachment happens below only when attachToParent is true.
        View root = inflater.inflate(R.layout.sb_view_message_input_dialog_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewMessageInputDialogHelperBinding bind(@NonNull View rootView) {
        // id holds the view ID currently looked up, so a missing view can be reported by name
        int id = R.id.contentView;
        missingId: {
            // If contentView is missing, the block exits before pillarView is looked up, so the
            // error names contentView even when both are absent.
            FrameLayout contentView = (FrameLayout) CameraUtils.findViewByIdRecursive(id, rootView);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.pillarView;
            FrameLayout pillarView = (FrameLayout) CameraUtils.findViewByIdRecursive(id, rootView);
            if (pillarView == null) {
                break missingId;
            }

            // The root is cast only after both children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new SbViewMessageInputDialogHelperBinding((ConstraintLayout) rootView, contentView,
                    pillarView);
        }
        // For example, if only pillarView is missing, id equals R.id.pillarView and its full
        // resource name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
