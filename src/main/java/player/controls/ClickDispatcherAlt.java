/*
 * Adapts a stored zero-argument delegate to Function0: each invoke calls the delegate once and
 * returns Unit, and either mode value leads to the same call.
 */
package player.controls;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcherAlt implements Function0 {
    public final int mode;
    public final Function0 delegate;

    public ClickDispatcherAlt(int mode, Function0 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * The delegate's own return value is dropped, so callers only ever receive Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }

}
