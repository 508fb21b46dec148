/*
 * Wraps a layout whose root is itself a ChatNotificationView, so the binding exposes that one view
 * under two names. Both inflate overloads end in bind, which can also wrap an existing view.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.ChatNotificationView;

public final class SbViewChatNotificationBinding implements DetectSleepContinuation {
  @NonNull
  private final ChatNotificationView rootView;

  @NonNull
  public final ChatNotificationView chatNotification;

  private SbViewChatNotificationBinding(@NonNull ChatNotificationView rootView,
      @NonNull ChatNotificationView chatNotification) {
    this.rootView = rootView;
    this.chatNotification = chatNotification;
  }

  @Override
  @NonNull
  public ChatNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout parameters and returns the
    // layout root, which bind needs. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.sb_view_chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewChatNotificationBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null view is rejected here explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ChatNotificationView chatNotification = (ChatNotificationView) rootView;

    return new SbViewChatNotificationBinding((ChatNotificationView) rootView, chatNotification);
  }
}
