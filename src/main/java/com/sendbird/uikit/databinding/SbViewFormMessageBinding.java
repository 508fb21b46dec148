/*
 * Binds a layout whose root is itself a FormMessageView, so the binding does no ID lookups. bind
 * rejects a null root, casts it, and stores the same object as both the private root and the
 * public formsMessageView. Each inflate overload ends by calling bind.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.FormMessageView;

public final class SbViewFormMessageBinding implements DetectSleepContinuation {
    @NonNull
    private final FormMessageView rootView;
    /**
     * Same object as the root, exposed as a public field.
     */
    @NonNull
    public final FormMessageView formsMessageView;

    private SbViewFormMessageBinding(
            @NonNull FormMessageView rootView,
            @NonNull FormMessageView formsMessageView
    ) {
        this.rootView = rootView;
        this.formsMessageView = formsMessageView;
    }

    @Override
    @NonNull
    public FormMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewFormMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false, the inflater only borrows the parent's layout params. The root is
     * added to the parent afterwards, and only when attachToParent is true.
     */
    @NonNull
    public static SbViewFormMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_form_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewFormMessageBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check keeps a null root out of fields marked
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        FormMessageView formsMessageView = (FormMessageView) rootView;

        return new SbViewFormMessageBinding((FormMessageView) rootView, formsMessageView);
    }
}
