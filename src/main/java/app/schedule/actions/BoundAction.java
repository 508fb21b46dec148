/*
 * Captures the arguments of one CalendarView call, so that the composable can be run again as a
 * function of a Composer and a changed-flags Integer. invoke ignores the incoming flags and
 * rebuilds them from the stored mask.
 */
package app.schedule.actions;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.q_2;

public final class BoundAction implements Function2 {

    public final Modifier context;
    public final q_2 callback;
    public final int mask;
    public final CalendarState owner;
    public final ComposableLambda modifier;

    public BoundAction(Modifier context, CalendarState owner, q_2 callback, ComposableLambda modifier, int mask) {
        this.context = context;
        this.owner = owner;
        this.callback = callback;
        this.modifier = modifier;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored mask gets its lowest bit set and is passed through updateChangedFlags. The
        // incoming changed value is unboxed but not used.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
        CalendarViewKt.CalendarView(this.context, this.owner, this.callback, this.modifier, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
