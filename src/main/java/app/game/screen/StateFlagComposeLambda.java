package app.game.screen;

public final class StateFlagComposeLambda implements iK.o {
    public final h1.k_2 state;
    public final boolean flag;

    public StateFlagComposeLambda(h1.k_2 field, boolean init, int changed) {
        this.state = field;
        this.flag = init;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The value after composer is always j(1), whatever the constructor received.
        GameLayoutKt.GameHeaderSection(this.state, this.flag, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
