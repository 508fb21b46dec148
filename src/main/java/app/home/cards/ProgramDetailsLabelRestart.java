package app.home.cards;

public final class ProgramDetailsLabelRestart implements iK.o {
    public final boolean enabled;

    /**
     * The int is discarded; flags passed on are always Bp.h_2.j(1).
     */
    public ProgramDetailsLabelRestart(boolean enabled, int unused) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = Bp.h_2.j(1);
        ProgramDetailsCardKt.ProgramDetailsLabel(enabled, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
