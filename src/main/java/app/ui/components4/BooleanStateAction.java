/*
 * Wraps one MutableState holding a Boolean and, when invoked, either reads it (mode 0) or flips it
 * (any other mode).
 */
package app.ui.components4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BooleanStateAction implements Function0 {
    public final MutableState state;
    public final int mode;

    public BooleanStateAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.state.getValue();
            default:
                MutableState state = this.state;
                // Reads and then writes the same state, so false becomes true and true becomes
                // false; a null or non-Boolean value throws instead.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
