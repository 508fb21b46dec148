/*
 * Replays CalendarGrid.EmptyDayRow with the int captured at construction, using the Composer it is
 * invoked with and a dirty mask of updateChangedFlags(1).
 */
package app.calendar;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class ValueIntLambda implements Function2 {
    public final int $value;

    public ValueIntLambda(int value, int i) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        CalendarGrid.EmptyDayRow(this.$value, composer, $dirty);
        return Unit.INSTANCE;
    }
}
