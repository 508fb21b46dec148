/*
 * FormContentLambda remembers one of these as the primary callback of the reset-password content.
 * Both callbacks are kept, but each invoke runs only the one that the stored flag selects and
 * always returns Unit.
 */
package resetpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions, chosen by a fixed condition.
 */
public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 whenTrue;
    public final Function0 whenFalse;

    public ConditionalAction(Function0 whenTrue, Function0 whenFalse, boolean condition) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke() {
        // The flag is final, so a given instance always runs the same callback. A different
        // condition needs a new instance.
        if (this.condition) {
            this.whenTrue.invoke();
            return Unit.INSTANCE;
        }
        this.whenFalse.invoke();
        return Unit.INSTANCE;
    }
}
