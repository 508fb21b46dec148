/*
 * Derives a value from a Compose State holding a Number: mode 0 returns one of two int constants,
 * and any other mode returns the value as a Float.
 */
package workout.move.ui;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class ValueGetter implements Function0 {
    public final int mode;
    public final State state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Picks one of two resource ids depending on whether the value is zero.
                return ((Number) this.state.getValue()).intValue() == 0 ? 2131964168 : 2131964183;
            default:
                // Example: an Integer 3 yields Float 3.0.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }

    public ValueGetter(State stateHolder, int mode) {
        this.mode = mode;
        this.state = stateHolder;
    }
}
