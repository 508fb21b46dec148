/*
 * Function0 wrapper that runs the stored action and returns Unit. Neither switch branch does
 * anything, so the variant does not change the result, and any exception from the action
 * propagates to the caller.
 */
package dashboard.academy.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidFunctionLambda implements Function0 {
    public final int variant;
    public final Function0 action;
    public VoidFunctionLambda(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0:
                break;
            default:
                break;
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
