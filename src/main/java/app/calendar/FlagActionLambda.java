/*
 * Replays MonthlyViewButton with a captured enabled flag and click callback.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class FlagActionLambda implements Function2 {
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final int $$changed;

    /**
     * The parameter order (changed, onClick, isEnabled) differs from the call order;
     * MonthlyViewButton receives isEnabled first.
     */
    public FlagActionLambda(int changed, Function0 onClick, boolean isEnabled) {
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the captured mask before updateChangedFlags; a stored 2 becomes
        // updateChangedFlags(3).
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

        MonthlyViewButtonKt.MonthlyViewButton(this.$isEnabled, this.$onClick, composer, $dirty);
        return Unit.INSTANCE;
    }
}
