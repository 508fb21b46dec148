/*
 * Wraps the inflated form message layout and exposes its child views, plus the root a second time
 * as root, as final fields. Either inflate overload inflates sb_view_form_message_component and
 * passes the root to bind. bind looks up nine children by ID in a fixed order and casts the root
 * itself in the middle of that sequence. The private constructor runs only when every lookup
 * succeeds. A missing view makes bind throw with the resource name of the first absent ID.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class SbViewFormMessageComponentBinding implements DetectSleepContinuation {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final FrameLayout contentPanel;
    @NonNull
    public final ConstraintLayout formEnabledLayout;
    @NonNull
    public final ImageView ivProfileView;
    @NonNull
    public final Barrier nicknameBarrier;
    /**
     * The same object as rootView, found by a cast rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvFormItems;
    @NonNull
    public final AutoLinkTextView tvMessageFormDisabled;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSentAt;

    private SbViewFormMessageComponentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonSubmit,
            @NonNull FrameLayout contentPanel,
            @NonNull ConstraintLayout formEnabledLayout,
            @NonNull ImageView ivProfileView,
            @NonNull Barrier nicknameBarrier,
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView rvFormItems,
            @NonNull AutoLinkTextView tvMessageFormDisabled,
            @NonNull TextView tvNickname,
            @NonNull TextView tvSentAt
    ) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.contentPanel = contentPanel;
        this.formEnabledLayout = formEnabledLayout;
        this.ivProfileView = ivProfileView;
        this.nicknameBarrier = nicknameBarrier;
        this.root = root;
        this.rvFormItems = rvFormItems;
        this.tvMessageFormDisabled = tvMessageFormDisabled;
        this.tvNickname = tvNickname;
        this.tvSentAt = tvSentAt;
    }

    /**
     * Returns the view that bind received, identical to the public root field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the inflated root carries no layout params until the caller adds
     * them.
     */
    @NonNull
    public static SbViewFormMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewFormMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, is used only to build layout params. The root is added to the parent
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.sb_view_form_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every binding from inflate passes through the same nine lookups as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static SbViewFormMessageComponentBinding bind(@NonNull View rootView) {
        // id holds the view ID currently looked up, so a missing view can be reported by name
        int id = R.id.buttonSubmit;
        missingId: {
            // Lookups run in declaration order and stop at the first null. id still holds that
            // view's ID when control leaves the block.
            Button buttonSubmit = (Button) CameraUtils.findViewByIdRecursive(id, rootView);
            if (buttonSubmit == null) {
                break missingId;
            }
            id = R.id.contentPanel;
            FrameLayout contentPanel = (FrameLayout) CameraUtils.findViewByIdRecursive(id, rootView);
            if (contentPanel == null) {
                break missingId;
            }
            id = R.id.formEnabledLayout;
            ConstraintLayout formEnabledLayout = (ConstraintLayout) CameraUtils.findViewByIdRecursive(id, rootView);
            if (formEnabledLayout == null) {
                break missingId;
            }
            id = R.id.ivProfileView;
            ImageView ivProfileView = (ImageView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (ivProfileView == null) {
                break missingId;
            }
            id = R.id.nicknameBarrier;
            Barrier nicknameBarrier = (Barrier) CameraUtils.findViewByIdRecursive(id, rootView);
            if (nicknameBarrier == null) {
                break missingId;
            }
            // This cast happens between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, before rvFormItems, tvMessageFormDisabled, tvNickname and
            // tvSentAt are checked. It also means root is never null-checked like the children.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.rvFormItems;
            RecyclerView rvFormItems = (RecyclerView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (rvFormItems == null) {
                break missingId;
            }
            id = R.id.tvMessageFormDisabled;
            AutoLinkTextView tvMessageFormDisabled = (AutoLinkTextView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (tvMessageFormDisabled == null) {
                break missingId;
            }
            id = R.id.tvNickname;
            TextView tvNickname = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (tvNickname == null) {
                break missingId;
            }
            id = R.id.tvSentAt;
            TextView tvSentAt = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (tvSentAt == null) {
                break missingId;
            }

            // Root is passed twice, as rootView and as root, so both fields hold the same object.
            return new SbViewFormMessageComponentBinding((ConstraintLayout) rootView, buttonSubmit,
                    contentPanel, formEnabledLayout, ivProfileView, nicknameBarrier, root, rvFormItems,
                    tvMessageFormDisabled, tvNickname, tvSentAt);
        }
        // Reached only by a break. For example, if tvNickname is absent, id equals R.id.tvNickname
        // and its full resource name completes the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
