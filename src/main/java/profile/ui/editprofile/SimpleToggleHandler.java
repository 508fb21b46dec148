/*
 * Turns a Boolean change into a callback plus a state write: true runs onTrue, and false runs
 * onFalse only when enabled, with the MutableState updated after either callback. A disabled
 * handler leaves the state untouched for false.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.Function1;

import kotlin.jvm.functions.Function0;

public final class SimpleToggleHandler implements Function1 {

    public final Function0 onTrue;
    public final boolean enabled;
    public final Function0 onFalse;
    public final MutableState state;

    public SimpleToggleHandler(Function0 onTrue, boolean enabled, Function0 onFalse, MutableState state) {
        this.onTrue = onTrue;
        this.enabled = enabled;
        this.onFalse = onFalse;
        this.state = state;
    }

    @Override
    public final Object invoke(Object newValue) {
        // Unboxing here throws a NullPointerException for a null argument.
        if (((Boolean) newValue).booleanValue()) {
            this.onTrue.invoke();
        } else if (!this.enabled) {
            return Unit.INSTANCE;
        } else {
            this.onFalse.invoke();
        }
        this.state.setValue(newValue);
        return Unit.INSTANCE;
    }
}
