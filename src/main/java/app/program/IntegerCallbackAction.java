package app.program;

import S0.B1_2;
import SJ.F_2;
import kotlin.jvm.functions.Function0;

public final class IntegerCallbackAction implements Function0 {
    public final iK.k_2 callback;
    public final y0.b_2 provider;
    public final B1_2 state;

    public IntegerCallbackAction(iK.k_2 callback, y0.b_2 provider, B1_2 state) {
        this.callback = callback;
        this.provider = provider;
        this.state = state;
    }

    /**
     * The callback gets provider.l() first, then the function held in state runs. State is read at
     * invoke time.
     */
    @Override
    public final Object invoke() {
        Integer l = this.provider.l();
        this.callback.invoke(l);
        ((Function0) this.state.getValue()).invoke();
        return F_2.a;
    }
}
