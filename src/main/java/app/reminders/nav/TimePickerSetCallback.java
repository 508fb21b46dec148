package app.reminders.nav;

import ui.common.PermissionEffects;

/**
 * The constructor's changedFlags is dropped. p2 must be a non-null Integer, and its value is
 * ignored.
 */
public final class TimePickerSetCallback implements iK.o {
    public final int index;

    public TimePickerSetCallback(int index, int changedFlags) {
        this.index = index;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        int bits = PermissionEffects.spreadBits(1);
        WeeklyGoalComponents.showDashedDay(this.index, composer, bits);
        return SJ.F_2.a;
    }
}
