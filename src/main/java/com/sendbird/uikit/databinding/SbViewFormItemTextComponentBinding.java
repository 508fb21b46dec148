/*
 * Wraps the inflated form-item text layout and exposes its views as final fields, so callers can
 * reach each view without searching the tree again. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when all of them are found. Because the constructor is private, every instance
 * comes from bind and holds non-null views under one root. If a lookup comes back null, bind
 * throws with the name of the first missing ID instead of returning a partial binding.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;

public final class SbViewFormItemTextComponentBinding implements DetectSleepContinuation {
    /**
     * Root of the inflated layout. It is private and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout answeredLayout;
    @NonNull
    public final Barrier barrierFormItemTitle;
    @NonNull
    public final EditText etAnswer;
    @NonNull
    public final EditText etFormItem;
    @NonNull
    public final ImageView iconDone;
    @NonNull
    public final TextView tvFormItemError;
    @NonNull
    public final TextView tvFormItemTitle;
    @NonNull
    public final ConstraintLayout unansweredLayout;

    private SbViewFormItemTextComponentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout answeredLayout,
            @NonNull Barrier barrierFormItemTitle,
            @NonNull EditText etAnswer,
            @NonNull EditText etFormItem,
            @NonNull ImageView iconDone,
            @NonNull TextView tvFormItemError,
            @NonNull TextView tvFormItemTitle,
            @NonNull ConstraintLayout unansweredLayout
    ) {
        this.rootView = rootView;
        this.answeredLayout = answeredLayout;
        this.barrierFormItemTitle = barrierFormItemTitle;
        this.etAnswer = etAnswer;
        this.etFormItem = etFormItem;
        this.iconDone = iconDone;
        this.tvFormItemError = tvFormItemError;
        this.tvFormItemTitle = tvFormItemTitle;
        this.unansweredLayout = unansweredLayout;
    }

    /**
     * Returns the same view that bind received, which is the view a caller adds to a hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the inflater creates no layout
     * params for the root, so the caller supplies them when adding the view.
     */
    @NonNull
    public static SbViewFormItemTextComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewFormItemTextComponentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent while leaving the view detached. Attachment happens on the next
        // lines, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.sb_view_form_item_text_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so every binding made by inflate goes through the same ID
        // checks as a direct call to bind.
        return bind(root);
    }

    @NonNull
    public static SbViewFormItemTextComponentBinding bind(@NonNull View rootView) {
        // id holds the view ID currently looked up, so a missing view can be reported by name
        int id = R.id.answeredLayout;
        missingId: {
            // Lookups run in declaration order. The first null result leaves the block with id
            // still naming that view, and any views found before it are discarded.
            ConstraintLayout answeredLayout = (ConstraintLayout) CameraUtils.findViewByIdRecursive(id, rootView);
            if (answeredLayout == null) {
                break missingId;
            }
            id = R.id.barrierFormItemTitle;
            Barrier barrierFormItemTitle = (Barrier) CameraUtils.findViewByIdRecursive(id, rootView);
            if (barrierFormItemTitle == null) {
                break missingId;
            }
            id = R.id.etAnswer;
            EditText etAnswer = (EditText) CameraUtils.findViewByIdRecursive(id, rootView);
            if (etAnswer == null) {
                break missingId;
            }
            id = R.id.etFormItem;
            EditText etFormItem = (EditText) CameraUtils.findViewByIdRecursive(id, rootView);
            if (etFormItem == null) {
                break missingId;
            }
            id = R.id.iconDone;
            ImageView iconDone = (ImageView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (iconDone == null) {
                break missingId;
            }
            id = R.id.tvFormItemError;
            TextView tvFormItemError = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (tvFormItemError == null) {
                break missingId;
            }
            id = R.id.tvFormItemTitle;
            TextView tvFormItemTitle = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
            if (tvFormItemTitle == null) {
                break missingId;
            }
            id = R.id.unansweredLayout;
            ConstraintLayout unansweredLayout = (ConstraintLayout) CameraUtils.findViewByIdRecursive(id, rootView);
            if (unansweredLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all eight child lookups have succeeded.
            return new SbViewFormItemTextComponentBinding((ConstraintLayout) rootView, answeredLayout,
                    barrierFormItemTitle, etAnswer, etFormItem, iconDone, tvFormItemError, tvFormItemTitle,
                    unansweredLayout);
        }
        // Reached only through a break. For example, if etAnswer is absent, id equals
        // R.id.etAnswer here and the message ends with that ID's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
