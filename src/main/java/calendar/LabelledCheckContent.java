/*
 * Replays CalendarViewKt.calendarDayCell with a label, a boxed count, three booleans and a toggle
 * callback. It also passes the saved changed mask, with its lowest bit set, and the saved default
 * mask as given.
 */
package calendar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;



/**
 * Composable lambda that re-invokes CalendarViewKt.calendarDayCell
 * with the captured arguments and default mask.
 */
public final class LabelledCheckContent implements Function2 {

    public final String label;
    /**
     * A boxed Integer, so null can be captured and forwarded to calendarDayCell as is.
     */
    public final Integer count;
    public final boolean checked;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onToggle;
    public final int changedBits;
    public final int defaultBits;

    public LabelledCheckContent(
            String label,
            Integer count,
            boolean checked,
            boolean selected,
            boolean enabled,
            Function1 onToggle,
            int changedBits, int defaultBits) {
        this.label = label;
        this.count = count;
        this.checked = checked;
        this.selected = selected;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // For example, changedBits 6 becomes 7 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // checked, selected and enabled are three adjacent booleans, so their order here must
        // match the callee.
        CalendarViewKt.calendarDayCell(label, count, checked,
                selected, enabled, onToggle, composer, changed,
                defaultBits);
        return Unit.INSTANCE;
    }

}
