/*
 * Wraps an inflated sb_view_other_voice_message layout whose root is itself an
 * OtherVoiceMessageView. rootView and otherVoiceMessageView therefore hold the same object. Each
 * inflate overload ends in bind, which needs no child lookups and only validates the root.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.OtherVoiceMessageView;

public final class SbViewOtherVoiceMessageBinding implements DetectSleepContinuation {
    private final OtherVoiceMessageView rootView;
    public final OtherVoiceMessageView otherVoiceMessageView;

    private SbViewOtherVoiceMessageBinding(OtherVoiceMessageView rootView, OtherVoiceMessageView otherVoiceMessageView) {
        this.rootView = rootView;
        this.otherVoiceMessageView = otherVoiceMessageView;
    }

    public static SbViewOtherVoiceMessageBinding bind(View view) {
        // A null view fails immediately with the message "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null view of a different class fails here with ClassCastException.
        OtherVoiceMessageView otherVoiceMessageView = (OtherVoiceMessageView) view;
        return new SbViewOtherVoiceMessageBinding(otherVoiceMessageView, otherVoiceMessageView);
    }

    public static SbViewOtherVoiceMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching to viewGroup happens only when z is true, and then viewGroup must be non-null.
     */
    public static SbViewOtherVoiceMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_voice_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public OtherVoiceMessageView getRoot() {
        return this.rootView;
    }
}
