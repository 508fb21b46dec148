package app.reminders2;

import S0.t0_2;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 sets the state to true; any other kind sets it to false.
 */
public final class SetFlagAction implements Function0 {
    public final int kind;
    public final t0_2 state;

    public SetFlagAction(t0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                this.state.setValue(Boolean.TRUE);
                return SJ.F_2.a;
            }
            default -> {
                this.state.setValue(Boolean.FALSE);
                return SJ.F_2.a;
            }
        }
    }
}
