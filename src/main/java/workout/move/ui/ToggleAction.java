package workout.move.ui;

import kotlin.jvm.functions.Function0;
import S0.t0_2;
import SJ.F_2;

/**
 * Mode 0 returns the state's value as a long without changing it. Every other mode flips a Boolean
 * state and returns SJ.F_2.a.
 */
public final class ToggleAction implements Function0 {
    public final int mode;
    public final t0_2 state;

    @Override
    public final Object invoke() {
        F_2 unit = F_2.a;
        switch (this.mode) {
            case 0:
                return ((Number) this.state.getValue()).longValue();
            default:
                t0_2 state = this.state;
                // In this mode the state must hold a Boolean, or the cast throws
                // ClassCastException.
                boolean toggled = !((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(toggled));
                break;
        }
        return unit;
    }

    public ToggleAction(t0_2 stateHolder, int mode) {
        this.mode = mode;
        this.state = stateHolder;
    }
}
