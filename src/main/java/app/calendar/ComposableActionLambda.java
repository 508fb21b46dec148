/*
 * One class serves two composables, chosen by $id, which each constructor fixes. The
 * three-argument constructor sets 0 and invoke renders RemindersCard with a click callback; the
 * String constructor sets 1 and invoke renders ReportTitle. $onClick is typed Object so it can
 * hold either the Function0 or the title, and invoke casts it back by branch.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import weekly.report.components.ProgressReportComponents;

import kotlin.jvm.functions.Function0;


public final class ComposableActionLambda implements Function2 {
    public final int $id;
    public final int $$changed;
    /**
     * Holds a Function0 when $id is 0 and a String title when $id is 1; a mismatched pair would
     * fail the cast in invoke.
     */
    public final Object $onClick;

    public ComposableActionLambda(int changed, int i, Function0 onClick) {
        this.$id = 0;
        this.$$changed = changed;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int $dirty;
        // $id selects which composable this shared lambda renders
        switch ($id) {
            case 0:
                ((Integer) o1).getClass();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

                CalendarComposablesKt.RemindersCard(this.$$changed, $dirty, composer, (Function0) this.$onClick);
                break;
            default:
                ((Integer) o1).intValue();
                // Only this branch derives the mask from the captured $$changed, with bit 0 set;
                // RemindersCard instead receives $$changed as a plain argument.
                $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);

                ProgressReportComponents.ReportTitle((String) this.$onClick, composer, $dirty);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposableActionLambda(String title, int changed) {
        this.$id = 1;
        this.$onClick = title;
        this.$$changed = changed;
    }
}
