/*
 * Zero-argument action that writes TRUE into the captured MutableState. Both switch branches do
 * the same thing, so kind never changes the result.
 */
package app.reminders2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateTrueAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * As in SetFlagAction, state comes before kind in the argument list.
     */
    public SetStateTrueAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default -> {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
