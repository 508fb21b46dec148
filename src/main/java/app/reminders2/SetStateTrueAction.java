package app.reminders2;

import S0.t0_2;

import kotlin.jvm.functions.Function0;

/**
 * Sets the captured state to true. Both branches do the same thing, so kind has no effect on the
 * result.
 */
public final class SetStateTrueAction implements Function0 {
    public final int kind;
    public final t0_2 state;

    public SetStateTrueAction(t0_2 state, int kind) {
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
                this.state.setValue(Boolean.TRUE);
                return SJ.F_2.a;
            }
        }
    }
}
