/*
 * Calls e() on the held snackbar once the show animation ends, the counterpart to the hide
 * listeners that call d(); the other callbacks keep the adapter's empty defaults.
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShowEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarShowEndListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.snackbar.e();
    }
}
