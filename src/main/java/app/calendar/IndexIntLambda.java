/*
 * Replays CalendarGrid.WeekNumberLabel with the week number captured at construction and the
 * Composer it is invoked with, using updateChangedFlags(1) as the dirty mask.
 */
package app.calendar;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class IndexIntLambda implements Function2 {
    public final int $weekNumber;

    public IndexIntLambda(int weekNumber, int i) {
        this.$weekNumber = weekNumber;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        CalendarGrid.WeekNumberLabel(this.$weekNumber, composer, $dirty);
        return Unit.INSTANCE;
    }
}
