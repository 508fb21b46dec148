/*
 * Zero-argument action that hands its stored value minus one to the callback, then returns true.
 */
package academy.fullscreen;

import function.Function1;

import kotlin.jvm.functions.Function0;

public final class DecrementAction implements Function0 {

    public final Function1 callback;
    public final int value;

    public DecrementAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Int arithmetic wraps, so Integer.MIN_VALUE minus one reaches the callback as
        // Integer.MAX_VALUE.
        Integer previous = this.value - 1;
        this.callback.invoke(previous);
        return Boolean.TRUE;
    }
}
