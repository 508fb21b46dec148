/*
 * Wraps a layout whose root is a FormItemChipView, so getRoot and formItemView return the same
 * object. Both inflate overloads finish in bind, which can also be given an existing view of that
 * type.
 */
package com.sendbird.uikit.databinding;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.FormItemChipView;

public final class SbViewFormItemChipBinding implements DetectSleepContinuation {
  @NonNull
  private final FormItemChipView rootView;

  @NonNull
  public final FormItemChipView formItemView;

  private SbViewFormItemChipBinding(@NonNull FormItemChipView rootView,
      @NonNull FormItemChipView formItemView) {
    this.rootView = rootView;
    this.formItemView = formItemView;
  }

  @Override
  @NonNull
  public FormItemChipView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFormItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFormItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root. Parent, if given, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.sb_view_form_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFormItemChipBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check turns it into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FormItemChipView formItemView = (FormItemChipView) rootView;

    return new SbViewFormItemChipBinding((FormItemChipView) rootView, formItemView);
  }
}
