/*
 * Lifecycle observer that runs a captured callback each time the observed owner reports ON_START
 * and ignores every other event. A null callback makes ON_START a no-op as well.
 */
package app.ui.components4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class OnStartObserver implements LifecycleEventObserver {
    public final Function0 $onStart;

    public OnStartObserver(Function0 onStart) {
        this.$onStart = onStart;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Any event other than ON_START falls to the default branch and returns without effect.
        switch (event) {
            case ON_START: {
                Function0 onStart = this.$onStart;
                if (onStart == null) return;
                onStart.invoke();
                return;
            }
            default: {
                return;
            }
        }
    }
}
