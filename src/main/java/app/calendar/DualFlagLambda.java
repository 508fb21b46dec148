/*
 * Replays CalendarDayRow with two captured booleans and two ints when Compose invokes it with a
 * Composer.
 */
package app.calendar;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class DualFlagLambda implements Function2 {
    public final boolean $nightSelected;
    public final boolean $napSelected;
    public final int $weekNumber;
    public final int $totalWeeks;

    public DualFlagLambda(int weekNumber, int totalWeeks, boolean nightSelected, boolean napSelected) {
        this.$weekNumber = weekNumber;
        this.$totalWeeks = totalWeeks;
        this.$nightSelected = nightSelected;
        this.$napSelected = napSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // $weekNumber with bit 0 set feeds updateChangedFlags, and the result goes in
        // CalendarDayRow's first argument slot, ahead of $totalWeeks; a $weekNumber of 6 becomes
        // updateChangedFlags(7).
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$weekNumber | 1);
        CalendarComposablesKt.CalendarDayRow($dirty, this.$totalWeeks, composer, this.$nightSelected, this.$napSelected);
        return Unit.INSTANCE;
    }
}
