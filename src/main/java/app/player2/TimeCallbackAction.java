/*
 * Delivers a fixed long to a k_2 callback: each invoke boxes value with Long.valueOf, passes it
 * on, and returns Unit. PlayerContentLambda's remember keys on both value and callback.
 */
package app.player2;


import kotlin.Unit;
import function.k_2;

import kotlin.jvm.functions.Function0;

public final class TimeCallbackAction implements Function0 {
    
    public final long value;
    
    public TimeCallbackAction(long value, k_2 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Long boxed = Long.valueOf(value);
        callback.invoke(boxed);
        return Unit.INSTANCE;
    }public final k_2 callback;
}
