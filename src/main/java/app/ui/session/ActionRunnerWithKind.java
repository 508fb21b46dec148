package app.ui.session;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same contract as ActionRunner: whatever the kind, the action runs exactly once and Unit.INSTANCE is
 * returned.
 */
public final class ActionRunnerWithKind implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunnerWithKind(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
