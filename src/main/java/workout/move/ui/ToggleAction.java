package workout.move.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 returns the state's value as a long without changing it. Every other mode flips a Boolean
 * state and returns Unit.INSTANCE.
 */
public final class ToggleAction implements Function0 {
    public final int mode;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((Number) this.state.getValue()).longValue();
            default:
                MutableState state = this.state;
                // In this mode the state must hold a Boolean, or the cast throws
                // ClassCastException.
                boolean toggled = !((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(toggled));
                break;
        }
        return Unit.INSTANCE;
    }

    public ToggleAction(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.state = stateHolder;
    }
}
