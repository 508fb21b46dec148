package app.home.cards;

public final class NoProgramsMessageRestart implements iK.o {
    public final long start;
    public final long end;

    /**
     * The leading int is discarded; start and end pass through unchecked.
     */
    public NoProgramsMessageRestart(int unused, long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        int spreadFlags = Bp.h_2.j(1);
        ProgramStatusKt.NoProgramsMessage(start, end, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
