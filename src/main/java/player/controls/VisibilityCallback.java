/*
 * Sends a fixed boolean to a callback, the value and null handling chosen by mode.
 */
package player.controls;


import kotlin.Unit;
import function.k_2;

import kotlin.jvm.functions.Function0;

public final class VisibilityCallback implements Function0 {
    public final int mode;
    public final k_2 callback;

    public VisibilityCallback(int mode, k_2 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Mode 0 skips a null callback. Mode 1 sends TRUE and throws NullPointerException if the
        // callback is null. Any other mode, such as 2, sends FALSE.
        switch (this.mode) {
            case 0:
                k_2 nullable = this.callback;
                if (nullable != null) {
                    nullable.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
