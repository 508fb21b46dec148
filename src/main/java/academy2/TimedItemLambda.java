/*
 * Composable callback that renders AcademyScreenKt.TimedSection for a captured section, a long
 * timestamp and an item click handler, passing the caller's defaults mask through unchanged.
 */
package academy2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import academy3.AcademySection;

public final class TimedItemLambda implements Function2 {
    public final AcademySection section;
    public final long timestamp;
    public final Function4 onItemClick;
    public final int defaults;

    public TimedItemLambda(AcademySection section, long timestamp, Function4 onItemClick, int i, int defaults) {
        this.section = section;
        this.timestamp = timestamp;
        this.onItemClick = onItemClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from the constant 1 rather than from a stored mask, while defaults is
        // forwarded exactly as given.
        AcademyScreenKt.TimedSection(this.section, this.timestamp, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
