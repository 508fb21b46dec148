/*
 * Fades the snackbar's content in as its show animation starts and calls e() on the snackbar when
 * that animation ends. The content views start at alpha 0 and reach 1 over the bar's a field in
 * milliseconds, after a delay of c minus a, so the fade finishes when c milliseconds have passed.
 */
package ui.snackbar;

import A8.f_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarShowStartListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarShowStartListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.snackbar.e();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
        f_2 contentUpdater = baseTransientBottomBar.j;
        int i = baseTransientBottomBar.c;
        int i2 = baseTransientBottomBar.a;
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) contentUpdater;
        snackbarContentLayout.a.setAlpha(0.0f);
        long j = i2;
        // Example: with c = 250 and a = 180 the fade waits 70 ms, then runs for 180 ms and ends at
        // 250 ms.
        long j2 = i - i2;
        snackbarContentLayout.a.animate().alpha(1.0f).setDuration(j).setInterpolator(snackbarContentLayout.e).setStartDelay(j2).start();
        // Only a visible d view is faded in; otherwise it keeps its current alpha.
        if (snackbarContentLayout.d.getVisibility() == 0) {
            snackbarContentLayout.d.setAlpha(0.0f);
            snackbarContentLayout.d.animate().alpha(1.0f).setDuration(j).setInterpolator(snackbarContentLayout.e).setStartDelay(j2).start();
        }
    }
}
