/*
 * Holds a Viewport, a PainPerSession, five long values, a Brush and a changed bitmask. On invoke
 * it calls PainChartKt.PainChartGraph again with them on the given Composer. The only computed
 * value is the flags, taken from changedFlags with bit 0 set.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import plot.PainPerSession;
import plot.Viewport;

public final class PainChartGraphRestart implements Function2 {
    public final Viewport source;
    public final PainPerSession target;
    public final long startTime;
    public final long endTime;
    public final long minValue;
    public final long maxValue;
    public final long step;
    public final Brush modifier;
    public final int changedFlags;

    public PainChartGraphRestart(Viewport source, PainPerSession target, long startTime, long endTime, long minValue, long maxValue, long step, Brush modifier, int changedFlags) {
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
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // With changedFlags | 1, a stored 16 becomes 17 before updateChangedFlags, and an odd
        // value such as 17 is left as it is.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The long values keep constructor order: startTime, endTime, minValue, maxValue, step,
        // followed by the Brush.
        PainChartKt.PainChartGraph(source, target, startTime, endTime, minValue, maxValue, step, modifier, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
