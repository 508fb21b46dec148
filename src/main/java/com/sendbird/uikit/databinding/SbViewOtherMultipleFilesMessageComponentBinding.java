/*
 * Binds the sb_view_other_multiple_files_message_component layout. Its ConstraintLayout root holds
 * layout barriers, a content panel, a profile image, a quoted-reply panel, emoji reactions with a
 * background view, a MultipleFilesMessageView, thread info, and nickname and sent-at texts.
 * inflate creates the layout, optionally attaches it, and hands it to bind. bind resolves each
 * child by ID in a fixed order and aborts at the first absent one. A successful bind exposes every
 * view as a final public field, so callers never search the hierarchy again.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class SbViewOtherMultipleFilesMessageComponentBinding implements DetectSleepContinuation {

    /**
     * Holds the very view passed to bind; the root field below refers to the same instance.
     */
    private final ConstraintLayout rootView;

    public final Barrier brBottom;

    public final Barrier contentBarrier;

    /**
     * A child ConstraintLayout, distinct from the root even though both have this type.
     */
    public final ConstraintLayout contentPanel;

    public final Barrier contentTopBarrier;

    public final View emojiReactionListBackground;

    public final ImageView ivProfileView;

    public final OtherQuotedMessageView quoteReplyPanel;

    public final ConstraintLayout root;

    public final EmojiReactionListView rvEmojiReactionList;

    public final MultipleFilesMessageView rvMultipleFilesMessage;

    public final ThreadInfoView threadInfo;

    public final TextView tvNickname;

    public final TextView tvSentAt;

    /**
     * The constructor only stores references. Because three Barriers, three ConstraintLayouts and
     * two TextViews share types, the argument order in bind is the only thing keeping each field
     * tied to the right view.
     */
    private SbViewOtherMultipleFilesMessageComponentBinding(ConstraintLayout constraintLayout, Barrier barrier, Barrier barrier2, ConstraintLayout constraintLayout2, Barrier barrier3, View view, ImageView imageView, OtherQuotedMessageView otherQuotedMessageView, ConstraintLayout constraintLayout3, EmojiReactionListView emojiReactionListView, MultipleFilesMessageView multipleFilesMessageView, ThreadInfoView threadInfoView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.brBottom = barrier;
        this.contentBarrier = barrier2;
        this.contentPanel = constraintLayout2;
        this.contentTopBarrier = barrier3;
        this.emojiReactionListBackground = view;
        this.ivProfileView = imageView;
        this.quoteReplyPanel = otherQuotedMessageView;
        this.root = constraintLayout3;
        this.rvEmojiReactionList = emojiReactionListView;
        this.rvMultipleFilesMessage = multipleFilesMessageView;
        this.threadInfo = threadInfoView;
        this.tvNickname = textView;
        this.tvSentAt = textView2;
    }

    public static SbViewOtherMultipleFilesMessageComponentBinding bind(View view) {
        // i is reassigned before every lookup, so on failure it still holds the ID that came back
        // null. The final exception uses it to name the missing view.
        int i = R.id.brBottom;
        // Each cast applies only to a non-null result, so a view found with an unexpected class
        // throws ClassCastException rather than the missing-view exception.
        Barrier barrier = (Barrier) app.camera.CameraUtils.findViewByIdRecursive(i, view);
        if (barrier != null) {
            i = R.id.contentBarrier;
            Barrier barrier2 = (Barrier) app.camera.CameraUtils.findViewByIdRecursive(i, view);
            if (barrier2 != null) {
                i = R.id.contentPanel;
                ConstraintLayout constraintLayout = (ConstraintLayout) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                if (constraintLayout != null) {
                    i = R.id.contentTopBarrier;
                    Barrier barrier3 = (Barrier) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                    if (barrier3 != null) {
                        i = R.id.emojiReactionListBackground;
                        // No cast, so any View subclass with this ID satisfies the check.
                        View findViewByIdRecursive = app.camera.CameraUtils.findViewByIdRecursive(i, view);
                        if (findViewByIdRecursive != null) {
                            i = R.id.ivProfileView;
                            ImageView imageView = (ImageView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                            if (imageView != null) {
                                i = R.id.quoteReplyPanel;
                                OtherQuotedMessageView otherQuotedMessageView = (OtherQuotedMessageView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                if (otherQuotedMessageView != null) {
                                    // The input view is the root itself rather than a looked-up
                                    // child. A root that is not a ConstraintLayout is detected
                                    // only here, after the earlier lookups have all succeeded.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                    i = R.id.rvEmojiReactionList;
                                    EmojiReactionListView emojiReactionListView = (EmojiReactionListView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                    if (emojiReactionListView != null) {
                                        i = R.id.rvMultipleFilesMessage;
                                        // This lookup sits between the reaction list and thread
                                        // info. If it is absent, every later lookup is skipped and
                                        // the error names rvMultipleFilesMessage.
                                        MultipleFilesMessageView multipleFilesMessageView = (MultipleFilesMessageView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                        if (multipleFilesMessageView != null) {
                                            i = R.id.threadInfo;
                                            ThreadInfoView threadInfoView = (ThreadInfoView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                            if (threadInfoView != null) {
                                                i = R.id.tvNickname;
                                                TextView textView = (TextView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                                if (textView != null) {
                                                    i = R.id.tvSentAt;
                                                    TextView textView2 = (TextView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                                    if (textView2 != null) {
                                                        // The root is passed as the first and the ninth
                                                        // argument; constraintLayout here is the
                                                        // contentPanel child.
                                                        return new SbViewOtherMultipleFilesMessageComponentBinding(constraintLayout2, barrier, barrier2, constraintLayout, barrier3, findViewByIdRecursive, imageView, otherQuotedMessageView, constraintLayout2, emojiReactionListView, multipleFilesMessageView, threadInfoView, textView, textView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check ends here. For example, if rvEmojiReactionList is absent, i
        // holds that ID and the message ends in id/rvEmojiReactionList.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SbViewOtherMultipleFilesMessageComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaching happens before bind runs. If bind then throws, a view added while z is true stays
     * in viewGroup.
     */
    public static SbViewOtherMultipleFilesMessageComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_multiple_files_message_component, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
