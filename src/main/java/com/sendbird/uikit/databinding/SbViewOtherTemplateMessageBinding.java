/*
 * Wraps an inflated sb_view_other_template_message layout whose root is itself an
 * OtherTemplateMessageView. The binding keeps that single view in both rootView and
 * otherMessageView. Both inflate overloads end in bind, which checks only that the view is
 * non-null and of the expected class before building the binding.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.OtherTemplateMessageView;

public final class SbViewOtherTemplateMessageBinding implements DetectSleepContinuation {
    private final OtherTemplateMessageView rootView;
    public final OtherTemplateMessageView otherMessageView;

    private SbViewOtherTemplateMessageBinding(OtherTemplateMessageView rootView, OtherTemplateMessageView otherTemplateMessageView) {
        this.rootView = rootView;
        this.otherMessageView = otherTemplateMessageView;
    }

    public static SbViewOtherTemplateMessageBinding bind(View view) {
        // Null input is rejected with the message "rootView" before any cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Any other root class fails here with ClassCastException, since the layout has no
        // children to look up.
        OtherTemplateMessageView otherTemplateMessageView = (OtherTemplateMessageView) view;
        return new SbViewOtherTemplateMessageBinding(otherTemplateMessageView, otherTemplateMessageView);
    }

    public static SbViewOtherTemplateMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used for layout params during inflation and becomes the parent only when z is
     * true. In that case it must be non-null.
     */
    public static SbViewOtherTemplateMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_template_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public OtherTemplateMessageView getRoot() {
        return this.rootView;
    }
}
