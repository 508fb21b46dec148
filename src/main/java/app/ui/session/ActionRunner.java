package app.ui.session;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action once per invoke and ignores its result. Every kind behaves the same, and
 * a null action throws NullPointerException.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return F_2.a;
            default:
                this.action.invoke();
                return F_2.a;
        }
    }
}
