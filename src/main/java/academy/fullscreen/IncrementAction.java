/*
 * Zero-argument action that hands its stored value plus one to the callback, then returns true.
 */
package academy.fullscreen;

import function.Function1;

import kotlin.jvm.functions.Function0;

public final class IncrementAction implements Function0 {

    public final Function1 callback;
    public final int value;

    public IncrementAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Int arithmetic wraps, so Integer.MAX_VALUE plus one reaches the callback as
        // Integer.MIN_VALUE.
        Integer next = this.value + 1;
        this.callback.invoke(next);
        return Boolean.TRUE;
    }
}
