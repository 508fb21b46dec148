/*
 * Binds one int to a single-argument callback, so invoking this object with no arguments calls the
 * callback with that int boxed as an Integer and then returns Unit.
 */
package app.ui.components4;


import kotlin.Unit;
import function.Function1;
import kotlin.jvm.functions.Function0;

public final class IntCallbackRunner implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackRunner(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
