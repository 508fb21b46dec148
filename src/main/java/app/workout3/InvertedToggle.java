/*
 * Calls the fallback handler with the negation of the stored gameEnded flag each time it runs, so
 * true sends Boolean.FALSE and false sends Boolean.TRUE; it always returns Unit.
 */
package app.workout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class InvertedToggle implements Function0 {
    public final Function1 fallback;
    public final boolean gameEnded;

    public InvertedToggle(boolean gameEnded, Function1 fallback) {
        this.fallback = fallback;
        this.gameEnded = gameEnded;
    }

    @Override
    public final Object invoke() {
        this.fallback.invoke(Boolean.valueOf(!this.gameEnded));
        return Unit.INSTANCE;
    }
}
