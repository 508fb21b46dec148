/*
 * Binds a layout whose root is itself a FormItemTextAreaView, so no child lookup is needed. bind
 * checks the root for null, casts it, and stores the same object twice: as the private root and as
 * the public formItemView. Both inflate overloads finish by calling bind.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.FormItemTextAreaView;

public final class SbViewFormItemTextareaBinding implements DetectSleepContinuation {
    @NonNull
    private final FormItemTextAreaView rootView;
    /**
     * Same object as the root, not a child of it.
     */
    @NonNull
    public final FormItemTextAreaView formItemView;

    private SbViewFormItemTextareaBinding(
            @NonNull FormItemTextAreaView rootView,
            @NonNull FormItemTextAreaView formItemView
    ) {
        this.rootView = rootView;
        this.formItemView = formItemView;
    }

    @Override
    @NonNull
    public FormItemTextAreaView getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewFormItemTextareaBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewFormItemTextareaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_form_item_textarea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewFormItemTextareaBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so without this check a null root would be stored in both
        // non-null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is some other view type.
        FormItemTextAreaView formItemView = (FormItemTextAreaView) rootView;

        return new SbViewFormItemTextareaBinding((FormItemTextAreaView) rootView, formItemView);
    }
}
