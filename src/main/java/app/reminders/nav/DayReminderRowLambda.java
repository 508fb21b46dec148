/*
 * Packs the arguments of ReminderDaysComposables.DayReminderRow into a Function2. invoke casts the
 * first argument to Composer, ignores the Integer's value, and forwards the start and end millis,
 * content, flags, WeekDayToggle and item list unchanged before returning Unit.
 */
package app.reminders.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;
import reminders2.WeekDayToggle;

public final class DayReminderRowLambda implements Function2 {
    public final long startMillis;
    public final long endMillis;
    public final Function2 content;
    public final int flags;
    public final WeekDayToggle timeRange;
    public final List items;

    /**
     * changedFlags is dropped. The flags field is a separate value that DayReminderRow gets as an
     * ordinary parameter.
     */
    public DayReminderRowLambda(long startMillis, long endMillis, Function2 content, int flags, WeekDayToggle timeRange, List items, int changedFlags) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.content = content;
        this.flags = flags;
        this.timeRange = timeRange;
        this.items = items;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The composer flags are always updateChangedFlags(1), not derived from the stored flags
        // field.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        ReminderDaysComposables.DayReminderRow(this.startMillis, this.endMillis, this.content, this.flags, this.timeRange, this.items, composer, bits);
        return Unit.INSTANCE;
    }
}
