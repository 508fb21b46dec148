/*
 * Wraps an inflated sb_view_other_message layout whose root is itself an OtherMessageView, so the
 * binding holds one view under two names. Callers either go through an inflate overload, which
 * always ends in bind, or pass an existing view straight to bind. After that, getRoot() and
 * baseOtherMessage return the same object.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.OtherMessageView;

public final class SbViewOtherMessageBinding implements DetectSleepContinuation {
    private final OtherMessageView rootView;
    public final OtherMessageView baseOtherMessage;

    private SbViewOtherMessageBinding(OtherMessageView rootView, OtherMessageView otherMessageView) {
        this.rootView = rootView;
        this.baseOtherMessage = otherMessageView;
    }

    public static SbViewOtherMessageBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout has no child lookups, so the root type is the only check. A root of any other
        // class fails here with ClassCastException, not with the null check above.
        OtherMessageView otherMessageView = (OtherMessageView) view;
        return new SbViewOtherMessageBinding(otherMessageView, otherMessageView);
    }

    public static SbViewOtherMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewOtherMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public OtherMessageView getRoot() {
        return this.rootView;
    }
}
