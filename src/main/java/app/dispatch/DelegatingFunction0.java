/*
 * Wraps a Function0 so that calling it runs the delegate once and returns Unit instead of the
 * delegate's result.
 */
package app.dispatch;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the delegate and discards its result, always returning Unit.INSTANCE. Both kinds behave
 * identically.
 */
public final class DelegatingFunction0 implements Function0 {
    public final int kind;
    /**
     * Invoked directly with no null check, so a null delegate throws NullPointerException on the
     * first call.
     */
    public final Function0 delegate;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.delegate.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public DelegatingFunction0(int kind, Function0 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

}
