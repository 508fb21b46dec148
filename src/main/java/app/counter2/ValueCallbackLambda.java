/*
 * Turns an Integer callback into a write on a shared MutableIntState, with the behaviour chosen by
 * kind. Kind 0 writes through e only when s returns zero; any other kind always writes.
 */
package app.counter2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class ValueCallbackLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableIntState state;

    public ValueCallbackLambda(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException for non-Integer input, and unboxing throws on
                // null.
                int intValue = ((Integer) value).intValue();
                MutableIntState intState = this.state;
                // Only set while the state still holds zero.
                if (intState.s() == 0) {
                    intState.e(intValue);
                }
                return Unit.INSTANCE;
            default:
                this.state.e(((Integer) value).intValue());
                return Unit.INSTANCE;
        }
    }
}
