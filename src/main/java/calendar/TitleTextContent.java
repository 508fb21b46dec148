/*
 * Replays CalendarViewKt.weekDays with a title, a Function1 stored in the field named modifier, a
 * subtitle, a label and a click callback. It also passes the saved changed flags with the lowest
 * bit set.
 */
package calendar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;



/**
 * Composable lambda that re-invokes CalendarViewKt.weekDays
 * with the captured arguments.
 */
public final class TitleTextContent implements Function2 {

    public final String title;
    public final Function1 modifier;
    public final String subtitle;
    public final String label;
    public final Function1 onClick;
    public final int changedBits;

    public TitleTextContent(
            String title,
            Function1 modifier,
            String subtitle,
            String label,
            Function1 onClick,
            int changedBits) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.label = label;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // For example, changedBits 2 becomes 3 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(
                this.changedBits | 1);
        // Same argument order as the constructor, with composer and changed last.
        CalendarViewKt.weekDays(title, modifier, subtitle,
                label, onClick, composer, changed);
        return Unit.INSTANCE;
    }

}
