/*
 * Binds the notification list layout, all under a ConstraintLayout root: a horizontally scrolling
 * box of category radio buttons, a paging message list, and a tooltip inside a rounded container.
 * Both inflate overloads inflate the layout and hand the root to bind. bind resolves five child
 * views by id in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewChatNotificationRecyclerViewBinding implements DetectSleepContinuation {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup categoryMenuBox;

  @NonNull
  public final PagerRecyclerView rvMessageList;

  @NonNull
  public final HorizontalScrollView svCategoryBox;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final RoundCornerLayout vgTooltipBox;

  private SbViewChatNotificationRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup categoryMenuBox, @NonNull PagerRecyclerView rvMessageList,
      @NonNull HorizontalScrollView svCategoryBox, @NonNull TextView tooltip,
      @NonNull RoundCornerLayout vgTooltipBox) {
    this.rootView = rootView;
    this.categoryMenuBox = categoryMenuBox;
    this.rvMessageList = rvMessageList;
    this.svCategoryBox = svCategoryBox;
    this.tooltip = tooltip;
    this.vgTooltipBox = vgTooltipBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewChatNotificationRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewChatNotificationRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own root view. If
    // attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.sb_view_chat_notification_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewChatNotificationRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id still holding
    // the id just searched. For example, if categoryMenuBox and rvMessageList are found but
    // svCategoryBox is not, id equals R.id.svCategoryBox when control reaches the message.
    missingId: {
      id = R.id.categoryMenuBox;
      RadioGroup categoryMenuBox = (RadioGroup) CameraUtils.findViewByIdRecursive(id, rootView);
      if (categoryMenuBox == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      PagerRecyclerView rvMessageList = (PagerRecyclerView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.svCategoryBox;
      HorizontalScrollView svCategoryBox = (HorizontalScrollView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (svCategoryBox == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = (TextView) CameraUtils.findViewByIdRecursive(id, rootView);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.vgTooltipBox;
      RoundCornerLayout vgTooltipBox = (RoundCornerLayout) CameraUtils.findViewByIdRecursive(id, rootView);
      if (vgTooltipBox == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new SbViewChatNotificationRecyclerViewBinding((ConstraintLayout) rootView,
          categoryMenuBox, rvMessageList, svCategoryBox, tooltip, vgTooltipBox);
    }
    // The resource name gives the qualified id, so the thrown message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
