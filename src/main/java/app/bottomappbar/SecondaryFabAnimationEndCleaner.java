/*
 * Animator listener for the bottom app bar that sets the bar's D0 field to null when the watched
 * animation ends, leaving C0 to FabAnimationEndCleaner; the start callback is empty.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class SecondaryFabAnimationEndCleaner extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public SecondaryFabAnimationEndCleaner(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    /**
     * Animator calls this after a cancel as well, so either outcome clears D0.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        int i = BottomAppBar.M0;
        // Drops the reference to the finished animator
        bottomAppBar.D0 = null;
    }
}
