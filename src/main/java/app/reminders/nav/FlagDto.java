/*
 * Wraps a call to WeeklyGoalComponents.showDayInitial for one WeekDay and index as a Function2
 * taking a Composer and an Integer, returning Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.WeekDay;

public final class FlagDto implements Function2 {
    public final WeekDay weekDay;
    public final int index;

    /**
     * changedFlags is not stored.
     */
    public FlagDto(WeekDay weekDay, int index, int changedFlags) {
        this.weekDay = weekDay;
        this.index = index;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The passed flags are always updateChangedFlags(1).
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        WeeklyGoalComponents.showDayInitial(this.weekDay, this.index, composer, bits);
        return Unit.INSTANCE;
    }
}
