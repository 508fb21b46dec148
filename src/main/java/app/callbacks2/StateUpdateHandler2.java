/*
 * Adapts a mutable state to a one-argument callback. Kind 0 forwards an Offset argument to the
 * Function1 held in the state, and any other kind stores a Boolean argument into the state.
 */
package app.callbacks2;

import kotlin.Unit;


public final class StateUpdateHandler2 implements function.Function1 {
    public final int kind;
    public final runtime.MutableState2 state;

    public StateUpdateHandler2(runtime.MutableState2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((function.Function1) this.state.getValue()).invoke((geometry.Offset) obj);
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // A null argument throws here before the state is written, so the state never
                // receives null.
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
