/*
 * Wraps a zero-argument action so that each invoke runs the stored action once and returns Unit,
 * whatever kind value was given.
 */
package player.controls;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements Function0 {
    public final int kind;
    public final Function0 action;

    public ClickDispatcher(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * A null action is not caught at construction; it throws NullPointerException here on the
     * first call.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
