/*
 * Runs one of two calls on a captured focus manager: e(1) for kind 0 and y(false) for any other
 * kind, returning Unit either way.
 */
package resetpassword;

import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final FocusManager controller;

    public ResetAction(FocusManager controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.e(1);
                return Unit.INSTANCE;
            // Every kind except 0, including negative values, takes this branch.
            default:
                this.controller.y(false);
                return Unit.INSTANCE;
        }
    }
}
