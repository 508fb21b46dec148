/*
 * Wraps an inflated suggested-replies layout whose root is itself a SuggestedRepliesMessageView,
 * exposing that one view both through getRoot and through a public field. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent afterwards, then pass the result to
 * bind, which casts the root and builds the wrapper.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.SuggestedRepliesMessageView;

import x8.a_2;

public final class SbViewSuggestedRepliesMessageBinding implements a_2 {
  @NonNull
  private final SuggestedRepliesMessageView rootView;

  @NonNull
  public final SuggestedRepliesMessageView suggestedRepliesMessageView;

  /**
   * Private so instances come only from bind, which passes the same view object for both
   * arguments.
   */
  private SbViewSuggestedRepliesMessageBinding(@NonNull SuggestedRepliesMessageView rootView,
      @NonNull SuggestedRepliesMessageView suggestedRepliesMessageView) {
    this.rootView = rootView;
    this.suggestedRepliesMessageView = suggestedRepliesMessageView;
  }

  @Override
  @NonNull
  public SuggestedRepliesMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewSuggestedRepliesMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewSuggestedRepliesMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent, so
    // bind gets the right view. Attaching is done by addView instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sb_view_suggested_replies_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewSuggestedRepliesMessageBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the name "rootView" instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException; there are no child
    // lookups because the root is the only view bound.
    SuggestedRepliesMessageView suggestedRepliesMessageView = (SuggestedRepliesMessageView) rootView;

    return new SbViewSuggestedRepliesMessageBinding((SuggestedRepliesMessageView) rootView, suggestedRepliesMessageView
    );
  }
}
