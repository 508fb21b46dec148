package app.home.cards;

import plot.PainPerSession;
import plot.Viewport;

public final class PainChartGraphRestart implements iK.o {
    public final Viewport source;
    public final PainPerSession target;
    public final long startTime;
    public final long endTime;
    public final long minValue;
    public final long maxValue;
    public final long step;
    public final n1.B_2 modifier;
    public final int changedFlags;

    /**
     * All four longs and step are passed on as given, with no ordering check between startTime and
     * endTime or between minValue and maxValue.
     */
    public PainChartGraphRestart(Viewport source, PainPerSession target, long startTime, long endTime, long minValue, long maxValue, long step, n1.B_2 modifier, int changedFlags) {
        this.source = source;
        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        S0.o composer = (S0.o) firstArg;
        ((Integer) secondArg).getClass();
        // changedFlags go on with bit 1 forced on, e.g. 2 becomes 3; secondArg only has to be a
        // non-null Integer.
        int spreadFlags = Bp.h_2.j(this.changedFlags | 1);
        PainChartKt.PainChartGraph(source, target, startTime, endTime, minValue, maxValue, step, modifier, composer, spreadFlags);
        return SJ.F_2.a;
    }
}
