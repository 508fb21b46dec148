/*
 * Calls a two-argument callback with a stored count and text when invoked with no arguments.
 */
package app.home.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ThunkInvokeWithText implements Function0 {
    public final Function2 callback;
    public final int count;
    public final String text;

    public ThunkInvokeWithText(String text, int count, Function2 callback) {
        this.callback = callback;
        this.count = count;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String textValue = this.text;
        Integer countValue = this.count;
        // The count goes first and the text second, the reverse of the constructor's order. The
        // callback's result is dropped.
        this.callback.invoke(countValue, textValue);
        return Unit.INSTANCE;
    }
}
