package app.home.cards;

public final class LottieAnimationRestart implements iK.o {
    public final h1.k_2 state;
    public final boolean enabled;

    /**
     * The trailing int is discarded. LottieAnimationView always receives Bp.h_2.j(1) as its flags.
     */
    public LottieAnimationRestart(h1.k_2 state, boolean enabled, int unused) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = Bp.h_2.j(1);
        ActivitiesScreenKt.LottieAnimationView(state, enabled, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
