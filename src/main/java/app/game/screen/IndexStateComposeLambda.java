package app.game.screen;

public final class IndexStateComposeLambda implements iK.o {
    public final h1.k_2 state;
    public final int index;
    public final boolean flag;

    public IndexStateComposeLambda(int index, int changed, h1.k_2 value, boolean invert) {
        this.state = value;
        this.index = index;
        this.flag = invert;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The argument order differs from the field order. index and the j(1) value come first,
        // and state and flag come after composer.
        GameScreens.PulsingSurface(this.index, Bp.h_2.j(1), composer, this.state, this.flag);
        return SJ.F_2.a;
    }
}
