/*
 * Binds the sb_view_other_message_component layout. It is a ConstraintLayout with layout barriers,
 * content and custom-content panels, a profile image, a quoted-reply panel, an emoji reaction list
 * with its background, thread info, and nickname and sent-at texts. inflate builds the layout and
 * passes it to bind. bind looks up each child by resource ID in a fixed order and stops at the
 * first one not found. Only when every lookup succeeds is a binding built, and its public fields
 * then give direct access to those views with no further lookups.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.OtherQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class SbViewOtherMessageComponentBinding implements DetectSleepContinuation {
    /**
     * Same object as root, because bind passes the cast input view for both; getRoot() and the
     * root field cannot differ.
     */
    private final ConstraintLayout rootView;
    public final Barrier brBottom;
    public final Barrier contentBarrier;
    public final ConstraintLayout contentPanel;
    public final Barrier contentTopBarrier;
    public final FrameLayout customContentPanel;
    public final View emojiReactionListBackground;
    public final ImageView ivProfileView;
    public final OtherQuotedMessageView quoteReplyPanel;
    public final ConstraintLayout root;
    public final EmojiReactionListView rvEmojiReactionList;
    public final ThreadInfoView threadInfo;
    public final TextView tvNickname;
    public final TextView tvSentAt;

    /**
     * The argument order in bind must match this parameter list. Several parameters share a type
     * (three Barriers, three ConstraintLayouts, two TextViews), so a swapped argument would still
     * compile and silently bind the wrong view.
     */
    private SbViewOtherMessageComponentBinding(ConstraintLayout constraintLayout, Barrier barrier, Barrier barrier2, ConstraintLayout constraintLayout2, Barrier barrier3, FrameLayout frameLayout, View view, ImageView imageView, OtherQuotedMessageView otherQuotedMessageView, ConstraintLayout constraintLayout3, EmojiReactionListView emojiReactionListView, ThreadInfoView threadInfoView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.brBottom = barrier;
        this.contentBarrier = barrier2;
        this.contentPanel = constraintLayout2;
        this.contentTopBarrier = barrier3;
        this.customContentPanel = frameLayout;
        this.emojiReactionListBackground = view;
        this.ivProfileView = imageView;
        this.quoteReplyPanel = otherQuotedMessageView;
        this.root = constraintLayout3;
        this.rvEmojiReactionList = emojiReactionListView;
        this.threadInfo = threadInfoView;
        this.tvNickname = textView;
        this.tvSentAt = textView2;
    }

    public static SbViewOtherMessageComponentBinding bind(View view) {
        // i always holds the ID being looked up and is updated before each lookup. When a lookup
        // returns null, the exception at the end therefore names exactly that view.
        int i = R.id.brBottom;
        // The first null result skips every later lookup. A view that is found but has the wrong
        // class fails at its cast with ClassCastException instead of the missing-view message.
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
                        i = R.id.customContentPanel;
                        FrameLayout frameLayout = (FrameLayout) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                        if (frameLayout != null) {
                            i = R.id.emojiReactionListBackground;
                            // Kept as a plain View, so no cast applies and any view class carrying
                            // this ID is accepted.
                            View findViewByIdRecursive = app.camera.CameraUtils.findViewByIdRecursive(i, view);
                            if (findViewByIdRecursive != null) {
                                i = R.id.ivProfileView;
                                ImageView imageView = (ImageView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                if (imageView != null) {
                                    i = R.id.quoteReplyPanel;
                                    OtherQuotedMessageView otherQuotedMessageView = (OtherQuotedMessageView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                    if (otherQuotedMessageView != null) {
                                        // The root needs no lookup, because the input view itself
                                        // must be the ConstraintLayout. This cast runs only after
                                        // the earlier lookups succeed. If a child is missing and
                                        // the root is also the wrong type, the missing child is
                                        // what gets reported.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                        i = R.id.rvEmojiReactionList;
                                        EmojiReactionListView emojiReactionListView = (EmojiReactionListView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                        if (emojiReactionListView != null) {
                                            i = R.id.threadInfo;
                                            ThreadInfoView threadInfoView = (ThreadInfoView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                            if (threadInfoView != null) {
                                                i = R.id.tvNickname;
                                                TextView textView = (TextView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                                if (textView != null) {
                                                    i = R.id.tvSentAt;
                                                    TextView textView2 = (TextView) app.camera.CameraUtils.findViewByIdRecursive(i, view);
                                                    if (textView2 != null) {
                                                        // constraintLayout is the contentPanel child, while
                                                        // constraintLayout2 is the root, passed twice.
                                                        return new SbViewOtherMessageComponentBinding(constraintLayout2, barrier, barrier2, constraintLayout, barrier3, frameLayout, findViewByIdRecursive, imageView, otherQuotedMessageView, constraintLayout2, emojiReactionListView, threadInfoView, textView, textView2);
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
        // getResourceName expands i to package:type/entry form. For example, a missing threadInfo
        // yields a message ending in id/threadInfo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SbViewOtherMessageComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so the inflater can derive layout params from
     * it without attaching. The view is added separately only when z is true, and a null viewGroup
     * then throws. The attach happens before bind, so a failed bind leaves the view already added.
     */
    public static SbViewOtherMessageComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.sb_view_other_message_component, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
