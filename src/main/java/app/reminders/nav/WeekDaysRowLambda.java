/*
 * Packs the arguments of WeeklyGoalComponents.showWeekDaysRow into a Function2 that takes a
 * Composer and an Integer and returns Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class WeekDaysRowLambda implements Function2 {
    public final Modifier state;
    public final List items;
    public final int index;
    public final int flags;

    /**
     * The field named state holds a Modifier. The caller's flags are kept for the composer flags.
     */
    public WeekDaysRowLambda(int index, int flags, Modifier state, List items) {
        this.state = state;
        this.items = items;
        this.index = index;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored flags are ORed with 1; for example flags 2 gives 3.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order here, flags between index and composer, differs from the
        // constructor's.
        WeeklyGoalComponents.showWeekDaysRow(this.index, bits, composer, this.state, this.items);
        return Unit.INSTANCE;
    }
}
