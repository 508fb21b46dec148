/*
 * Wraps a layout whose root is a FormItemTextView, exposing that one view as both getRoot and
 * formItemView. bind builds the binding and is reached from the inflate overloads or called on an
 * existing view.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.FormItemTextView;

public final class SbViewFormItemTextBinding implements DetectSleepContinuation {
  @NonNull
  private final FormItemTextView rootView;

  @NonNull
  public final FormItemTextView formItemView;

  private SbViewFormItemTextBinding(@NonNull FormItemTextView rootView,
      @NonNull FormItemTextView formItemView) {
    this.rootView = rootView;
    this.formItemView = formItemView;
  }

  @Override
  @NonNull
  public FormItemTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFormItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFormItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root instead of parent. addView attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sb_view_form_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFormItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a FormItemTextView. Both constructor arguments
    // are this one cast view.
    FormItemTextView formItemView = (FormItemTextView) rootView;

    return new SbViewFormItemTextBinding((FormItemTextView) rootView, formItemView);
  }
}
