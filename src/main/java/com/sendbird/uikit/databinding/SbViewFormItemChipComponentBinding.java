/*
 * Binds the chip form-item layout into typed fields: a ConstraintLayout with a title, a Material
 * ChipGroup, an error text view and a Barrier. inflate creates the layout and passes its root to
 * bind. bind fetches the four children by id and throws NullPointerException naming the first one
 * that is absent, so no binding is built with a missing field.
 */
package com.sendbird.uikit.databinding;

import app.camera.CameraUtils;

import binding.DetectSleepContinuation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.sendbird.uikit.R;

public final class SbViewFormItemChipComponentBinding implements DetectSleepContinuation {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper rather than a drawn view, yet bind requires it like the others.
   */
  @NonNull
  public final Barrier barrierFormItemTitle;

  @NonNull
  public final ChipGroup chipGroupFormItem;

  @NonNull
  public final TextView tvFormItemError;

  @NonNull
  public final TextView tvFormItemTitle;

  private SbViewFormItemChipComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierFormItemTitle, @NonNull ChipGroup chipGroupFormItem,
      @NonNull TextView tvFormItemError, @NonNull TextView tvFormItemTitle) {
    this.rootView = rootView;
    this.barrierFormItemTitle = barrierFormItemTitle;
    this.chipGroupFormItem = chipGroupFormItem;
    this.tvFormItemError = tvFormItemError;
    this.tvFormItemTitle = tvFormItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFormItemChipComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFormItemChipComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns this layout's root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sb_view_form_item_chip_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFormItemChipComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup. For example, if chipGroupFormItem is missing, the
    // break leaves id as R.id.chipGroupFormItem and the code after the block reports it.
    missingId: {
      id = R.id.barrierFormItemTitle;
      Barrier barrierFormItemTitle = (Barrier) CameraUtils.findViewByIdRecursive(id, rootView);
      if (barrierFormItemTitle == null) {
        break missingId;
      }

      id = R.id.chipGroupFormItem;
      ChipGroup chipGroupFormItem = (ChipGroup) CameraUtils.findViewByIdRecursive(id, rootView);
      if (chipGroupFormItem == null) {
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

      // Only reached when all four views exist. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new SbViewFormItemChipComponentBinding((ConstraintLayout) rootView,
          barrierFormItemTitle, chipGroupFormItem, tvFormItemError, tvFormItemTitle);
    }
    // getResourceName gives the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
