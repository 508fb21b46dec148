/*
 * Wraps an inflated sb_view_other_multiple_files_message layout whose root is itself an
 * OtherMultipleFilesMessageView. rootView and otherMultipleFilesMessageView therefore always point
 * to the same object. Both inflate overloads funnel into bind, which performs no child lookups and
 * only checks that the root exists and has the expected class.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.OtherMultipleFilesMessageView;

public final class SbViewOtherMultipleFilesMessageBinding implements DetectSleepContinuation {
    private final OtherMultipleFilesMessageView rootView;
    public final OtherMultipleFilesMessageView otherMultipleFilesMessageView;

    private SbViewOtherMultipleFilesMessageBinding(OtherMultipleFilesMessageView rootView, OtherMultipleFilesMessageView otherMultipleFilesMessageView) {
        this.rootView = rootView;
        this.otherMultipleFilesMessageView = otherMultipleFilesMessageView;
    }

    public static SbViewOtherMultipleFilesMessageBinding bind(View view) {
        // A null view is rejected up front with the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null view of another class throws ClassCastException here instead.
        OtherMultipleFilesMessageView otherMultipleFilesMessageView = (OtherMultipleFilesMessageView) view;
        return new SbViewOtherMultipleFilesMessageBinding(otherMultipleFilesMessageView, otherMultipleFilesMessageView);
    }

    public static SbViewOtherMultipleFilesMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies layout params only. It becomes the actual parent when z is true, which
     * also requires viewGroup to be non-null.
     */
    public static SbViewOtherMultipleFilesMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_multiple_files_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public OtherMultipleFilesMessageView getRoot() {
        return this.rootView;
    }
}
