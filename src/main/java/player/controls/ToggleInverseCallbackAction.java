/*
 * Acts as a zero-argument action that hands the callback the opposite of the captured flag and
 * returns Unit.
 */
package player.controls;

import kotlin.Unit;
import function.k_2;

import kotlin.jvm.functions.Function0;


public final class ToggleInverseCallbackAction implements Function0 {
    public final k_2 callback;
    public final boolean enabled;

    public ToggleInverseCallbackAction(boolean enabled, k_2 callback) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Autoboxed to Boolean, so with enabled false the callback receives TRUE on every call.
        Boolean result = !this.enabled;
        this.callback.invoke((Object) result);
        return Unit.INSTANCE;
    }
}
