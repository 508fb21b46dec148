/*
 * Captures three booleans, a TotalStars value, a PainLevelGraphInfo, a loading flag and a click
 * callback. On invoke it re-runs PainChartKt.WeeklyProgressCard with them on the Composer passed
 * as the first argument, returning Unit.INSTANCE.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.TotalStars;
import kotlin.jvm.functions.Function0;
import app.pain.graph.PainLevelGraphInfo;

public final class WeeklyProgressCardRestart implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final boolean active;
    public final TotalStars style;
    public final PainLevelGraphInfo shape;
    public final boolean loading;
    public final Function0 onClick;

    /**
     * The trailing int is dropped; the remaining seven values are stored and passed on in the same
     * order.
     */
    public WeeklyProgressCardRestart(boolean enabled, boolean checked, boolean active, TotalStars style, PainLevelGraphInfo shape, boolean loading, Function0 onClick, int unused) {
        this.enabled = enabled;
        this.checked = checked;
        this.active = active;
        this.style = style;
        this.shape = shape;
        this.loading = loading;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        // secondArg must be a non-null Integer or the line above throws. The flags are always
        // RecomposeScopeImplKt.updateChangedFlags(1), independent of any stored value.
        int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // onClick is only forwarded. style and shape are the same references the constructor
        // received.
        PainChartKt.WeeklyProgressCard(enabled, checked, active, style, shape, loading, onClick, composer, spreadFlags);
        return Unit.INSTANCE;
    }
}
