/*
 * Function1 that writes the Boolean it receives into the captured MutableState and returns Unit;
 * both kind branches do the same thing.
 */
package signup.compose;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class StateSetterCallback implements Function1 {

    /**
     * Switched on in invoke, but every branch stores the value identically.
     */
    public final int kind;

    public final MutableState state;

    public StateSetterCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        int kind = this.kind;
        // A non-Boolean argument throws ClassCastException, and null passes the cast but makes
        // booleanValue throw NullPointerException.
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        switch (kind) {
            case 0:
                this.state.setValue(bool);
                return Unit.INSTANCE;
            default:
                this.state.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
