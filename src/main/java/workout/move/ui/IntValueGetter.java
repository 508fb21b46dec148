/*
 * Reads an integer from a Compose State on demand and boxes it; the state must hold a Number, or
 * invoke throws ClassCastException.
 */
package workout.move.ui;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class IntValueGetter implements Function0 {
    public final int mode;
    public final State state;

    @Override
    public final Object invoke() {
        int value;
        switch (this.mode) {
            case 0:
                // Every mode takes intValue, so a Long 4294967297 yields Integer 1.
                value = ((Number) this.state.getValue()).intValue();
                break;
            default:
                value = ((Number) this.state.getValue()).intValue();
                break;
        }
        return Integer.valueOf(value);
    }

    public IntValueGetter(State stateHolder, int mode) {
        this.mode = mode;
        this.state = stateHolder;
    }
}
