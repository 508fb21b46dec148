package app.reminders.nav;

import ui.common.PermissionEffects;
import java.util.List;
import reminders2.WeekDayToggle;

public final class DayReminderRowLambda implements iK.o {
    public final long startMillis;
    public final long endMillis;
    public final iK.o content;
    public final int flags;
    public final WeekDayToggle timeRange;
    public final List items;

    /**
     * Only changedFlags is discarded. The stored flags is forwarded unchanged as a regular
     * argument.
     */
    public DayReminderRowLambda(long startMillis, long endMillis, iK.o content, int flags, WeekDayToggle timeRange, List items, int changedFlags) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.content = content;
        this.flags = flags;
        this.timeRange = timeRange;
        this.items = items;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        int bits = PermissionEffects.spreadBits(1);
        // The millisecond values and lists pass through untouched. p2 must be a non-null Integer.
        ReminderDaysComposables.DayReminderRow(this.startMillis, this.endMillis, this.content, this.flags, this.timeRange, this.items, composer, bits);
        return SJ.F_2.a;
    }
}
