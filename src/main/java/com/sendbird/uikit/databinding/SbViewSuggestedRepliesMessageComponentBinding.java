/*
 * Wraps the suggested-replies component layout: a ConstraintLayout root holding a Guideline and a
 * RecyclerView. Inflation takes the same route as the other bindings: inflate detached, optionally
 * add to the parent, then bind. bind fetches each child by id through u_2.c, treats a null result
 * as missing, and builds the wrapper only when both children are found. Otherwise it throws with
 * the resource name of the first id that was not found.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.uikit.R;

import x8.a_2;

public final class SbViewSuggestedRepliesMessageComponentBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineSuggestedReplies;

  @NonNull
  public final RecyclerView rvSuggestedReplies;

  private SbViewSuggestedRepliesMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineSuggestedReplies, @NonNull RecyclerView rvSuggestedReplies) {
    this.rootView = rootView;
    this.guidelineSuggestedReplies = guidelineSuggestedReplies;
    this.rvSuggestedReplies = rvSuggestedReplies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewSuggestedRepliesMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewSuggestedRepliesMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachToParent stays false, so the root is inflated against
    // the parent without being attached to it.
    View root = inflater.inflate(R.layout.sb_view_suggested_replies_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewSuggestedRepliesMessageComponentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The labeled block lets either null check jump to the error path while id still names the
    // missing view. For example, if the guideline is found but the RecyclerView is not, id equals
    // R.id.rvSuggestedReplies when the block is left.
    missingId: {
      id = R.id.guidelineSuggestedReplies;
      Guideline guidelineSuggestedReplies = (Guideline) u_2.c(id, rootView);
      if (guidelineSuggestedReplies == null) {
        break missingId;
      }

      id = R.id.rvSuggestedReplies;
      RecyclerView rvSuggestedReplies = (RecyclerView) u_2.c(id, rootView);
      if (rvSuggestedReplies == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast assumes the layout's root
      // element is a ConstraintLayout.
      return new SbViewSuggestedRepliesMessageComponentBinding((ConstraintLayout) rootView, guidelineSuggestedReplies,
          rvSuggestedReplies);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
