/*
 * Runs one stored Function0 and returns Unit; mode 0 tolerates a null callback, while any other
 * mode requires one.
 */
package app.ui.components4;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker implements Function0 {
    public final int mode;
    public final Function0 callback;

    public OptionalCallbackInvoker(int mode, Function0 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                // There is no null check in this branch, so a null callback here throws a
                // NullPointerException.
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
