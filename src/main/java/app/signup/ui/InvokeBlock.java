package app.signup.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 invokes the action unconditionally. Every other mode tolerates a null action. Both
 * branches return Unit.INSTANCE.
 */
public final class InvokeBlock implements Function0 {
    public final int mode;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    // A null action in mode 0 throws NullPointerException.
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The action may be absent in this mode.
                    Function0 action = this.action;
                    if (action != null) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public InvokeBlock(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }
}
