package app.home.cards;

public final class StatusTitleTextRestart implements iK.o {
    public final h1.k_2 state;
    public final int index;

    /**
     * The trailing int is discarded.
     */
    public StatusTitleTextRestart(h1.k_2 state, int index, int unused) {
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = Bp.h_2.j(1);
        // index is passed after the composer rather than before it.
        ProgramStatusKt.StatusTitleText(state, composer, index, spreadFlags);
        return SJ.F_2.a;
    }
}
