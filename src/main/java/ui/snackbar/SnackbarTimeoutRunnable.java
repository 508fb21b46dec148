/*
 * Wraps a single d() call on the held snackbar as a Runnable, the same call the hide listeners
 * make when their animation ends.
 */
package ui.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarTimeoutRunnable implements Runnable {

    public final BaseTransientBottomBar snackbar;

    public SnackbarTimeoutRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final void run() {
        this.snackbar.d();
    }
}
