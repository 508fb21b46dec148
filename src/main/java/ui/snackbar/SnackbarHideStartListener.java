/*
 * Fades the snackbar's content out as its hide animation starts and calls d() on the snackbar when
 * that animation ends. On start it takes the duration from the bar's b field and animates the
 * content's a view, and its d view only while it is visible, from alpha 1 to 0 with no start delay
 * and the layout's e interpolator.
 */
package ui.snackbar;

import A8.f_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHideStartListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarHideStartListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.snackbar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        f_2 contentUpdater = baseTransientBottomBar.j;
        int i = baseTransientBottomBar.b;
        // The cast requires the bar's j field to hold a SnackbarContentLayout; any other f_2
        // throws ClassCastException.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) contentUpdater;
        snackbarContentLayout.a.setAlpha(1.0f);
        long j = i;
        long j2 = 0;
        snackbarContentLayout.a.animate().alpha(0.0f).setDuration(j).setInterpolator(snackbarContentLayout.e).setStartDelay(j2).start();
        // 0 is View.VISIBLE, so a d view that is invisible or gone keeps its alpha and is not
        // animated.
        if (snackbarContentLayout.d.getVisibility() == 0) {
            snackbarContentLayout.d.setAlpha(1.0f);
            snackbarContentLayout.d.animate().alpha(0.0f).setDuration(j).setInterpolator(snackbarContentLayout.e).setStartDelay(j2).start();
        }
    }
}
