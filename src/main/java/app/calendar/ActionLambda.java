/*
 * Wraps one calendarContent call as a Compose two-argument function. The constructor captures a
 * value, a changed mask, two flags and a click callback, and invoke replays them with the Composer
 * it is given. The dirty mask passed on is updateChangedFlags(1), while $$changed travels to
 * calendarContent as an ordinary argument.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ActionLambda implements Function2 {
    public final int $value;
    public final int $$changed;
    public final boolean $isError;
    public final boolean $isEnabled;
    public final Function0 $onClick;

    public ActionLambda(int value, int changed, boolean isError, boolean isEnabled, Function0 onClick, int i) {
        this.$value = value;
        this.$$changed = changed;
        this.$isError = isError;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

        HomeCalendarsKt.calendarContent(this.$value, this.$$changed, this.$isError, this.$isEnabled, this.$onClick, composer, $dirty);
        return Unit.INSTANCE;
    }
}
