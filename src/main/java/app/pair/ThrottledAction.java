/*
 * Wraps a Function0 so that mode 0 throttles it through a timestamp shared by all instances, while
 * any other mode runs it directly.
 */
package app.pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public ThrottledAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function0 action = this.action;
                // Runs the action at most once every 600 ms.
                synchronized (CaptureController.class) {
                    if (action != null) {
                        // The window is measured from the end of the last run, via
                        // CaptureController.lastInvokeTime: if a run ends at 1000, a call at 1500
                        // is dropped and one at 1600 runs.
                        if (System.currentTimeMillis() - CaptureController.lastInvokeTime >= 600) {
                            action.invoke();
                            CaptureController.lastInvokeTime = System.currentTimeMillis();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
