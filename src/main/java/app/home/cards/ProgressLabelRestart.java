package app.home.cards;

public final class ProgressLabelRestart implements iK.o {
    public final boolean enabled;

    /**
     * The int is discarded; flags are always Bp.h_2.j(1).
     */
    public ProgressLabelRestart(boolean enabled, int unused) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = Bp.h_2.j(1);
        ActivitiesScreenKt.ProgressLabel(enabled, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
