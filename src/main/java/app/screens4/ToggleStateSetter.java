package app.screens4;

public final class ToggleStateSetter implements iK.k_2 {
    public final int kind;
    public final S0.t0_2 state;

    public ToggleStateSetter(S0.t0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 stores an m1.c_2; any other kind needs a Boolean.
        switch (this.kind) {
            case 0:
                this.state.setValue((m1.c_2) value);
                return SJ.F_2.a;
            default:
                // A null value throws NullPointerException at booleanValue, before the state is
                // changed.
                Boolean bool = (Boolean) value;
                bool.booleanValue();
                this.state.setValue(bool);
                return SJ.F_2.a;
        }
    }
}
