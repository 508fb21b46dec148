/*
 * Animator listener for the bottom app bar that sets the bar's C0 field to null once the watched
 * animation ends; its start callback does nothing.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabAnimationEndCleaner extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public FabAnimationEndCleaner(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    /**
     * Animator also calls this after a cancel, so C0 is cleared in both cases.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        int i = BottomAppBar.M0;
        // Drops the reference to the finished animator
        bottomAppBar.C0 = null;
    }
}
