package app.home.cards;

public final class ConstrainedProgramStatusRestart implements iK.o {
    public final String title;
    public final String subtitle;
    public final int first;
    public final int second;

    /**
     * Parameters interleave title, first, subtitle, second, but the call takes both strings first.
     * The trailing int is discarded.
     */
    public ConstrainedProgramStatusRestart(String title, int first, String subtitle, int second, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = Bp.h_2.j(1);
        ProgramStatusKt.ConstrainedProgramStatus(title, subtitle, first, second, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
