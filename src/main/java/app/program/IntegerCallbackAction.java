/*
 * A no-argument action that reads an Integer from provider.l(), hands it to callback, then invokes
 * the Function0 held in state.
 */
package app.program;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class IntegerCallbackAction implements Function0 {
    public final Function1 callback;
    public final y0.b_2 provider;
    public final State state;

    public IntegerCallbackAction(Function1 callback, y0.b_2 provider, State state) {
        this.callback = callback;
        this.provider = provider;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Integer l = this.provider.l();
        this.callback.invoke(l);
        ((Function0) this.state.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
