/*
 * One-argument callback that writes its Boolean argument into the stored MutableState; both
 * branches of the kind switch do the same.
 */
package app.testimonial.form;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import function.Function1;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The cast happens before the switch, so a non-Boolean or null argument fails for every
        // kind.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableState state = this.state;
        switch (kind) {
            case 0:
                state.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
