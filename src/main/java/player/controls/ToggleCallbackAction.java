/*
 * Turns a stored boolean into a click action that reports the boolean's negation to a callback.
 */
package player.controls;


import kotlin.Unit;
import function.k_2;

import kotlin.jvm.functions.Function0;

public final class ToggleCallbackAction implements Function0 {
    public final k_2 onToggle;
    public final boolean enabled;

    public ToggleCallbackAction(boolean enabled, k_2 onToggle) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // enabled true sends false and false sends true. The field never changes, so repeated
        // calls send the same value.
        Boolean result = !this.enabled;
        this.onToggle.invoke((Object) result);
        return Unit.INSTANCE;
    }
}
