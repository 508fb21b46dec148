package app.othersession.ui;

import S0.t0_2;
import SJ.F_2;
import kotlin.jvm.functions.Function0;

/**
 * Sets the held state to false. Both kinds do the same thing, and calling it again leaves the
 * state false.
 */
public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final t0_2 visibleState;

    public ResetFlagAction(t0_2 visibleState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                return F_2.a;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                return F_2.a;
        }
    }
}
