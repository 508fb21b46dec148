/*
 * Dispatches on $id to one of two composables: the Function0 constructor sets $id 0 and invoke
 * replays RemindersButton, while the Modifier constructor sets 1 and invoke replays SlotHeader
 * from ScheduleSlotsKt. Both branches compute the dirty mask as updateChangedFlags(1) and hand the
 * captured $$changed through as an ordinary argument. The choice of constructor therefore decides
 * the rendered content.
 */
package app.calendar;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import calendar.ScheduleSlotsKt;

import kotlin.jvm.functions.Function0;


public final class ContentSlotLambda implements Function2 {
    /**
     * Set only by the constructors and never reassigned; 0 picks RemindersButton, and any other
     * value falls into the SlotHeader branch.
     */
    public final int $id;
    public final int $$changed;
    /**
     * Holds a Function0 when $id is 0 and an Modifier modifier when $id is 1. Each constructor pairs
     * its value with the matching $id.
     */
    public final Object $onClick;

    public ContentSlotLambda(int changed, int i, Function0 onClick) {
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

                CalendarComposablesKt.RemindersButton(this.$$changed, $dirty, composer, (Function0) this.$onClick);
                break;
            default:
                ((Integer) o1).getClass();
                $dirty = RecomposeScopeImplKt.updateChangedFlags(1);

                ScheduleSlotsKt.SlotHeader((Modifier) this.$onClick, composer, this.$$changed, $dirty);
                break;
        }
        return Unit.INSTANCE;
    }

    public ContentSlotLambda(Modifier modifier, int changed, int i) {
        this.$id = 1;
        this.$onClick = modifier;
        this.$$changed = changed;
    }
}
