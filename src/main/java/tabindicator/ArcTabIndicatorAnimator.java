/*
 * Moves a TabLayout indicator between two tabs by recomputing its left and right edges for each
 * scroll offset from 0 to 1. Each edge follows its own curve, so the indicator first stretches and
 * then shrinks. The top and bottom are copied from the drawable's current bounds, so only the
 * horizontal extent changes.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class ArcTabIndicatorAnimator extends TabIndicatorInterpolator {
    @Override // com.google.android.material.tabs.TabIndicatorInterpolator
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        RectF startBounds = calculateIndicatorWidthForTab(tabLayout, startView);
        RectF endBounds = calculateIndicatorWidthForTab(tabLayout, endView);
        float startLeft = startBounds.left;
        // startLeft < endLeft means travel to the right. Equal lefts, the same tab, take the
        // second branch, but then each edge's start and end are the same.
        float endLeft = endBounds.left;
        // The leading edge eases out while the trailing edge eases in, stretching the indicator mid-way.
        float leftFraction = startLeft < endLeft ? (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d)) : (float) Math.sin((3.141592653589793d * offset) / 2.0d);
        float fromLeft = startBounds.left;
        float toLeft = endBounds.left;
        // Both curves give 0 at offset 0 and 1 at offset 1. At offset 0.5, sin(π/4) ≈ 0.71 goes to
        // the edge on the side of travel and 1 − cos(π/4) ≈ 0.29 to the other.
        float rightFraction = startLeft < endLeft ? (float) Math.sin((offset * 3.141592653589793d) / 2.0d) : (float) (1.0d - Math.cos((offset * 3.141592653589793d) / 2.0d));
        float fromRight = startBounds.right;
        float toRight = endBounds.right;
        // The float bounds are truncated to int before interpolation.
        drawable.setBounds(animation.Interpolation.lerp(leftFraction, (int) fromLeft, (int) toLeft), drawable.getBounds().top, animation.Interpolation.lerp(rightFraction, (int) fromRight, (int) toRight), drawable.getBounds().bottom);
    }
}
