/*
 * Switches a TabLayout indicator between tabs by jumping it rather than sliding it. For the first
 * half of the offset it sits on the start tab and fades out, and for the second half it sits on
 * the end tab and fades in.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorAnimator extends TabIndicatorInterpolator {
    @Override // com.google.android.material.tabs.TabIndicatorInterpolator
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startView, View endView, float offset, Drawable drawable) {
        // At offset exactly 0.5 the end tab is already used, which falls in the second half.
        if (!(offset < 0.5f)) {
            startView = endView;
        }
        RectF bounds = calculateIndicatorWidthForTab(tabLayout, startView);
        // Fades out over the first half, then fades back in at the target tab.
        float alphaFraction = offset < 0.5f ? animation.Interpolation.lerpInRange(1.0f, 0.0f, 0.0f, 0.5f, offset) : animation.Interpolation.lerpInRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
        // Top and bottom stay as they are; only left and right move, truncated to int.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The product is truncated; for example a fraction of 0.5 gives alpha 127.
        drawable.setAlpha((int) (255.0f * alphaFraction));
    }
}
