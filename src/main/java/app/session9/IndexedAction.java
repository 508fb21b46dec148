/*
 * Zero-argument action that wraps another action together with an integer id.
 */
package app.session9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class IndexedAction implements Function0 {
    public final int id;
    public final Function0 $action;

    public IndexedAction(int id, Function0 action) {
        this.id = id;
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every id, 0 or otherwise, takes a branch that invokes the wrapped action once and
        // returns Unit, so the id never changes the outcome.
        switch (this.id) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
