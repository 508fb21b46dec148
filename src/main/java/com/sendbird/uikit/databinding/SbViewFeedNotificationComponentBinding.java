/*
 * Binds the feed notification component layout into typed fields. The ConstraintLayout root
 * contains a rounded content panel, a constraint Barrier, an unread indicator image, and label and
 * timestamp text views. inflate builds the layout and calls bind. bind resolves the five children
 * by id in order and either returns a binding with all of them set or throws NullPointerException
 * naming the missing id.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewFeedNotificationComponentBinding implements DetectSleepContinuation {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerLayout contentPanel;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget, but bind still requires
   * it, so a layout lacking it fails to bind.
   */
  @NonNull
  public final Barrier contentTopBarrier;

  @NonNull
  public final ImageView ivUnreadIndicator;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSentAt;

  private SbViewFeedNotificationComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerLayout contentPanel, @NonNull Barrier contentTopBarrier,
      @NonNull ImageView ivUnreadIndicator, @NonNull TextView tvLabel, @NonNull TextView tvSentAt) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.contentTopBarrier = contentTopBarrier;
    this.ivUnreadIndicator = ivUnreadIndicator;
    this.tvLabel = tvLabel;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFeedNotificationComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFeedNotificationComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the component's own root. Attaching is done separately
    // and only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sb_view_feed_notification_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFeedNotificationComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break carries the failing id out of the block.
    // For example, a missing ivUnreadIndicator leaves id as R.id.ivUnreadIndicator even though
    // contentPanel and contentTopBarrier were found.
    missingId: {
      id = R.id.contentPanel;
      RoundCornerLayout contentPanel = (RoundCornerLayout) CameraUtils.findViewByIdRecursive(id, rootView);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.contentTopBarrier;
      Barrier contentTopBarrier = (Barrier) CameraUtils.findViewByIdRecursive(id, rootView);
      if (contentTopBarrier == null) {
        break missingId;
      }

      id = R.id.ivUnreadIndicator;
      ImageView ivUnreadIndicator = (ImageView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (ivUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      TextView tvSentAt = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (tvSentAt == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new SbViewFeedNotificationComponentBinding((ConstraintLayout) rootView, contentPanel,
          contentTopBarrier, ivUnreadIndicator, tvLabel, tvSentAt);
    }
    // Only reached through a break; the qualified resource name of id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
