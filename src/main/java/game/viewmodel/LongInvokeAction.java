/*
 * No-argument action that boxes the stored long and passes it to the stored one-argument callback.
 * This lets a long-taking callback be used where a no-argument one is expected.
 */
package game.viewmodel;

import kotlin.Unit;
import function.Function1;

import kotlin.jvm.functions.Function0;


public final class LongInvokeAction implements Function0 {
    public final Function1 callback;
    public final long value;

    public LongInvokeAction(long value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
