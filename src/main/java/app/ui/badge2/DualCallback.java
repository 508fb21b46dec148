/*
 * Wraps an optional Function0 so it can be handed to code that expects a callback. The wrapped
 * action is called only when it is non-null, and invoke always returns Unit.
 */
package app.ui.badge2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DualCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public DualCallback(final int kind, final Function0 action) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The branch for kind 0 and the default branch run the same null-checked call, so the
        // value of kind does not change the outcome.
        switch(kind) {
            default: {
                final Function0 action = this.action;
                if(action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Function0 action = this.action;
                if(action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
