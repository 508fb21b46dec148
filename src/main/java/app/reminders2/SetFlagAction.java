/*
 * Zero-argument action that writes TRUE into the captured MutableState when kind is 0, and FALSE
 * for any other kind.
 */
package app.reminders2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The constructor takes state first and kind second, the reverse of the field order.
     */
    public SetFlagAction(MutableState state, int kind) {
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
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
