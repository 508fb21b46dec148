/*
 * Watches one animation of the bottom app bar's action menu and, when that animation finishes
 * without a cancel, calls the bar's E with the stored menu view, duration, animateIn flag and
 * false.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int animationDuration;
    public final boolean animateIn;

    /**
     * Set by onAnimationCancel and never cleared. Animator calls onAnimationEnd after a cancel as
     * well, so this flag is what keeps a cancelled run from reaching E.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimationListener(
        BottomAppBar bottomAppBar,
        ActionMenuView actionMenuView,
        int animationDuration,
        boolean animateIn
    ) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.animationDuration = animationDuration;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            bottomAppBar.E(actionMenuView, animationDuration, animateIn, false);
        }
    }
}
