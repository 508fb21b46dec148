/*
 * Binds the feedback layout: a ConstraintLayout with a good and a bad option, each an image inside
 * its own FrameLayout. The inflate overloads produce the view tree and delegate to bind. bind
 * finds the four children by id and returns a binding only if all exist; otherwise it throws with
 * the name of the first id it could not find.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;

public final class SbViewFeedbackBinding implements DetectSleepContinuation {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badFeedbackLayout;

  @NonNull
  public final FrameLayout goodFeedbackLayout;

  @NonNull
  public final AppCompatImageView ivBadFeedback;

  @NonNull
  public final AppCompatImageView ivGoodFeedback;

  private SbViewFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badFeedbackLayout, @NonNull FrameLayout goodFeedbackLayout,
      @NonNull AppCompatImageView ivBadFeedback, @NonNull AppCompatImageView ivGoodFeedback) {
    this.rootView = rootView;
    this.badFeedbackLayout = badFeedbackLayout;
    this.goodFeedbackLayout = goodFeedbackLayout;
    this.ivBadFeedback = ivBadFeedback;
    this.ivGoodFeedback = ivGoodFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that the returned view is the layout root. addView
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.sb_view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bad layout, good layout, bad image, then good image. Because each break leaves
    // id at the id just searched, the earliest missing view in this order is the one reported.
    missingId: {
      id = R.id.badFeedbackLayout;
      FrameLayout badFeedbackLayout = (FrameLayout) CameraUtils.findViewByIdRecursive(id, rootView);
      if (badFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.goodFeedbackLayout;
      FrameLayout goodFeedbackLayout = (FrameLayout) CameraUtils.findViewByIdRecursive(id, rootView);
      if (goodFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.ivBadFeedback;
      AppCompatImageView ivBadFeedback = (AppCompatImageView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (ivBadFeedback == null) {
        break missingId;
      }

      id = R.id.ivGoodFeedback;
      AppCompatImageView ivGoodFeedback = (AppCompatImageView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (ivGoodFeedback == null) {
        break missingId;
      }

      // Every child was found, and only now is the root cast. The cast throws ClassCastException
      // for a root other than ConstraintLayout.
      return new SbViewFeedbackBinding((ConstraintLayout) rootView, badFeedbackLayout,
          goodFeedbackLayout, ivBadFeedback, ivGoodFeedback);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
