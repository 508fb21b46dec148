/*
 * Wraps WeeklyGoalComponents.showDashedDay for one index as a Function2 taking a Composer and an
 * Integer, returning Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class TimePickerSetCallback implements Function2 {
    public final int index;

    /**
     * changedFlags is dropped.
     */
    public TimePickerSetCallback(int index, int changedFlags) {
        this.index = index;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The composer flags are always updateChangedFlags(1).
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        WeeklyGoalComponents.showDashedDay(this.index, composer, bits);
        return Unit.INSTANCE;
    }
}
