/*
 * Renders one int with either dayNumberLabel or CountBadge, chosen by $id; the two-argument
 * constructor sets it to 0 and the three-argument one to 1. The two branches treat $$changed
 * differently: the first folds it into the dirty mask, and the second passes it as its own
 * argument beside updateChangedFlags(1).
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.card.ComposeComponents;


public final class DayIndexLambda implements Function2 {
    public final int $id;
    public final int $dayIndex;
    public final int $$changed;

    public DayIndexLambda(int dayIndex, int changed) {
        this.$id = 0;
        this.$dayIndex = dayIndex;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int $dirty;
        // $id selects which composable this shared lambda renders
        switch ($id) {
            case 0:
                ((Integer) o1).intValue();
                // With $$changed 4, for example, the mask handed to dayNumberLabel is
                // updateChangedFlags(5).
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HomeCalendarsKt.dayNumberLabel(this.$dayIndex, composer, $dirty);
                break;
            default:
                ((Integer) o1).getClass();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeComponents.CountBadge(this.$dayIndex, composer, this.$$changed, $dirty);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The extra int selects this overload; the resulting $id of 1 routes invoke to CountBadge.
     */
    public DayIndexLambda(int dayIndex, int changed, int i) {
        this.$id = 1;
        this.$dayIndex = dayIndex;
        this.$$changed = changed;
    }
}
