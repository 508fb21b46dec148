package app.home.cards;

public final class ProgramStatusCardRestart implements iK.o {
    public final String title;
    public final String subtitle;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final int first;
    public final int second;
    public final int third;
    public final int changedFlags;

    /**
     * The ninth int is discarded, and changedFlags come last after it.
     */
    public ProgramStatusCardRestart(String title, String subtitle, long startTime, long endTime, boolean enabled, int first, int second, int third, int unused, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // changedFlags are not merged here: they go unchanged as the final argument, after a fixed
        // Bp.h_2.j(1).
        int spreadFlags = Bp.h_2.j(1);
        ProgramStatusKt.ProgramStatusCard(title, subtitle, startTime, endTime, enabled, first, second, third, composer, spreadFlags, this.changedFlags);
        return SJ.F_2.a;
    }
}
