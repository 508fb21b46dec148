/*
 * Replays dayCountLabel with the int captured at construction, passing the Composer it is invoked
 * with and a dirty mask of updateChangedFlags(1).
 */
package app.calendar;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class ChangedValueLambda implements Function2 {
    public final int $value;

    public ChangedValueLambda(int value, int i) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

        HomeCalendarsKt.dayCountLabel(this.$value, composer, $dirty);
        return Unit.INSTANCE;
    }
}
