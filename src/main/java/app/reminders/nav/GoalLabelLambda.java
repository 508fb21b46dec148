/*
 * Wraps WeeklyGoalComponents.showGoalLabel for one index as a Function2 taking a Composer and an
 * Integer, returning Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class GoalLabelLambda implements Function2 {
    public final int index;
    public final int flags;

    public GoalLabelLambda(int index, int flags) {
        this.index = index;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored flags are ORed with 1 first; for example flags 6 gives 7.
        int bits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WeeklyGoalComponents.showGoalLabel(this.index, composer, bits);
        return Unit.INSTANCE;
    }
}
