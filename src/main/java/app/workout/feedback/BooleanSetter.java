/*
 * Writes to one captured boolean MutableState when invoked, and the branch picks the write: 0
 * clears it, 1 flips it, and any other value sets it true.
 */
package app.workout.feedback;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetter implements Function0 {
    public final int branch;
    public final MutableState state;

    public BooleanSetter(MutableState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // This reads the state before writing it, so the state must already hold a
                // non-null Boolean; a null makes the unboxing throw.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
