package app.screens4;

public final class ValueStateSetter implements iK.k_2 {
    public final int kind;
    public final S0.t0_2 state;

    public ValueStateSetter(S0.t0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 stores an m1.c_2, any other kind an a2.h_2; a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.state.setValue((m1.c_2) value);
                return SJ.F_2.a;
            default:
                this.state.setValue((a2.h_2) value);
                return SJ.F_2.a;
        }
    }
}
