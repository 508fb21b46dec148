/*
 * Binds a layout whose root is a FrameLayout, so no child lookup is needed. bind rejects a null
 * root, casts it, and stores that one view as both the private root and the public
 * messageInputPanel. Each inflate overload ends by calling bind.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;

public final class SbViewMessageInputDialogBinding implements DetectSleepContinuation {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same object as the root, exposed under this public name.
     */
    @NonNull
    public final FrameLayout messageInputPanel;

    private SbViewMessageInputDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout messageInputPanel
    ) {
        this.rootView = rootView;
        this.messageInputPanel = messageInputPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewMessageInputDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only contributes layout params. The root is
     * added to the parent only when attachToParent is true.
     */
    @NonNull
    public static SbViewMessageInputDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_message_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewMessageInputDialogBinding bind(@NonNull View rootView) {
        // A cast of null would not throw, so this check stops null from reaching the non-null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout messageInputPanel = (FrameLayout) rootView;

        return new SbViewMessageInputDialogBinding((FrameLayout) rootView, messageInputPanel);
    }
}
