/*
 * Refreshes every compose view in the shared static list while holding that list's monitor.
 */
package app.interop;

import kotlin.Unit;
import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;

import collection.ObjectVector;


public final class LayoutBoundsRunnable implements Runnable {
    @Override
    public final void run() {
        ObjectVector views = AndroidComposeView.r1;
        synchronized (views) {
            // Before API 30, each view re-reads the bounds setting, and its root is passed to O
            // only if the value changed. From API 30 on, every root is passed to O without a
            // check.
            if (Build.VERSION.SDK_INT < 30) {
                Object[] objects = views.items;
                int size = views.size;
                for (int i = 0; i < size; i++) {
                    AndroidComposeView view = (AndroidComposeView) objects[i];
                    boolean previous = view.getShowLayoutBounds();
                    Class<?> aClass = AndroidComposeView.o1;
                    view.setShowLayoutBounds(AndroidComposeView.a_3.a());
                    if (previous != view.getShowLayoutBounds()) {
                        AndroidComposeView.O(view.getRoot());
                    }
                }
            } else {
                Object[] objects2 = views.items;
                int size2 = views.size;
                for (int i2 = 0; i2 < size2; i2++) {
                    AndroidComposeView.O(((AndroidComposeView) objects2[i2]).getRoot());
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
