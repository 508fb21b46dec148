package signup.compose;

public final class StateSetterCallback implements iK.k_2 {

    public final int kind;

    public final S0.t0_2 state;

    public StateSetterCallback(S0.t0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        int kind = this.kind;
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException on null before anything is written.
        bool.booleanValue();
        // Both branches write the same value, so kind does not change behaviour.
        switch (kind) {
            case 0:
                this.state.setValue(bool);
                return SJ.F_2.a;
            default:
                this.state.setValue(bool);
                return SJ.F_2.a;
        }
    }
}
