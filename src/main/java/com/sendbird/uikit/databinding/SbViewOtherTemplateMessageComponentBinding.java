/*
 * Binds the sb_view_other_template_message_component layout. Its ConstraintLayout root contains a
 * FeedbackView, a header container, a profile image, a MessageTemplateView, a suggested-replies
 * ViewStub, and nickname and sent-at texts. inflate produces the layout and passes it to bind.
 * bind looks up each child by ID in a fixed order and throws as soon as one is missing, so a
 * binding exists only when every listed view is present.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MessageTemplateView;
import com.sendbird.uikit.widgets.FeedbackView;

public final class SbViewOtherTemplateMessageComponentBinding implements DetectSleepContinuation {
    private final ConstraintLayout rootView;
    /**
     * Looked up first, so if it is absent no other lookup runs and the error names feedback.
     */
    public final FeedbackView feedback;

    public final LinearLayout headerContainer;

    public final ImageView ivProfileView;

    public final MessageTemplateView messageTemplateView;

    public final ConstraintLayout root;

    /**
     * Stored as the ViewStub itself, so bind must see the stub present under this ID.
     */
    public final ViewStub suggestedRepliesViewStub;

    public final TextView tvNickname;

    public final TextView tvSentAt;

    /**
     * messageTemplateView2 fills the messageTemplateView field. The two ConstraintLayout
     * parameters receive the same root object from bind.
     */
    private SbViewOtherTemplateMessageComponentBinding(ConstraintLayout constraintLayout, FeedbackView feedbackView, LinearLayout linearLayout, ImageView imageView, MessageTemplateView messageTemplateView2, ConstraintLayout constraintLayout2, ViewStub viewStub, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.feedback = feedbackView;
        this.headerContainer = linearLayout;
        this.ivProfileView = imageView;
        this.messageTemplateView = messageTemplateView2;
        this.root = constraintLayout2;
        this.suggestedRepliesViewStub = viewStub;
        this.tvNickname = textView;
        this.tvSentAt = textView2;
    }

    public static SbViewOtherTemplateMessageComponentBinding bind(View view) {
        // i carries the ID currently being looked up, letting the final exception report the first
        // view that came back null.
        int i = R.id.feedback;
        FeedbackView feedbackView2 = (FeedbackView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
        if (feedbackView2 != null) {
            i = R.id.headerContainer;
            LinearLayout linearLayout = (LinearLayout) app.camera.CameraUtils.findViewByIdRecursive(i, view);
            if (linearLayout != null) {
                i = R.id.ivProfileView;
                ImageView imageView = (ImageView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                if (imageView != null) {
                    i = R.id.messageTemplateView;
                    MessageTemplateView messageTemplateView2 = (MessageTemplateView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                    if (messageTemplateView2 != null) {
                        // The root is the input view itself and is cast only after the first four
                        // lookups succeed. With a wrong root type and a missing earlier child, the
                        // missing-child message wins.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.suggestedRepliesViewStub;
                        ViewStub viewStub = (ViewStub) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                        if (viewStub != null) {
                            i = R.id.tvNickname;
                            TextView textView = (TextView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                            if (textView != null) {
                                i = R.id.tvSentAt;
                                TextView textView2 = (TextView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                if (textView2 != null) {
                                    // constraintLayout appears twice, as rootView and as root, so
                                    // getRoot() and root are one object.
                                    return new SbViewOtherTemplateMessageComponentBinding(constraintLayout, feedbackView2, linearLayout, imageView, messageTemplateView2, constraintLayout, viewStub, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with headerContainer absent, i still holds R.id.headerContainer, and
        // getResourceName gives a package:id/headerContainer string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SbViewOtherTemplateMessageComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewOtherTemplateMessageComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is added to viewGroup only when z is true, and that add happens before bind. If
        // bind then throws, the view stays attached.
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_template_message_component, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
