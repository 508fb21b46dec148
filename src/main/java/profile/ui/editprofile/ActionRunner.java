/*
 * Wraps a no-argument callback as another Function0 that runs it and returns a result whose type
 * depends on the variant.
 */
package profile.ui.editprofile;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

    public final Function0 action;
    public final int variant;

    public ActionRunner(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            // Any variant other than 0 still runs the action, but returns Boolean true instead of
            // Unit, for callers that need a boolean result.
            default: {
                this.action.invoke();
                return true;
            }
        }
    }
}
