/*
 * Writes the value it is invoked with into the shared MutableState, with the cast chosen by kind,
 * and returns Unit.
 */
package app.screens4;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class ToggleStateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public ToggleStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 stores an Offset; any other kind needs a Boolean.
        switch (this.kind) {
            case 0:
                this.state.setValue((Offset) value);
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) value;
                // Unboxing throws NullPointerException on a null value, so null never reaches the
                // state on this path.
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
