package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import function.o;

/**
 * Replays WeekNumberLabel with the captured week number and constant flags of 1.
 */
public final class IndexIntLambda implements o {
    public final int $weekNumber;

    public IndexIntLambda(int weekNumber, int i) {
        this.$weekNumber = weekNumber;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();

        int $dirty = PermissionEffects.spreadBits(1);
        CalendarGrid.WeekNumberLabel(this.$weekNumber, composer, $dirty);
        return F_2.a;
    }
}
