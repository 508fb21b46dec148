/*
 * Calls d() on the held snackbar when the animator it listens to ends; Android also calls
 * onAnimationEnd after a cancel, and the other callbacks keep the adapter's empty defaults.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHideEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarHideEndListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.snackbar.d();
    }
}
