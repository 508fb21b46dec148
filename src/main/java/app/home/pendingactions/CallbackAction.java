/*
 * Wraps an optional callback as a no-argument function that always returns Unit; kind 0 quietly
 * skips a null action, while any other kind calls it without checking.
 */
package app.home.pendingactions;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    // 0 tolerates a missing action, any other kind invokes it directly.
    public final int kind;
    public final Function0 action;

    public CallbackAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Function0 function = this.action;
                    if (function != null) {
                        function.invoke();
                    }
                    // Unit is returned whether or not the action ran, so callers see the same
                    // result either way.
                    return Unit.INSTANCE;
                }
            default:
                {
                    // A null action reaches this call only for kinds other than 0, and then throws
                    // NullPointerException.
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
