/*
 * A no-argument callback that invokes the semantics controller only when the flag captured at
 * construction is true, and always returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.textfield.semantics.SemanticsController;

public final class ConditionalDismiss implements Function0 {
    public final boolean condition;
    public final SemanticsController controller;

    public ConditionalDismiss(boolean z, SemanticsController semanticsController) {
        this.condition = z;
        this.controller = semanticsController;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed when the object is built, so a false instance never reaches the
        // controller however often it is invoked.
        if (this.condition) {
            this.controller.invoke();
        }
        return Unit.INSTANCE;
    }
}
