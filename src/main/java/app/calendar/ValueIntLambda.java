package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import function.o;

/**
 * Replays EmptyDayRow with the captured $value and constant flags of 1.
 */
public final class ValueIntLambda implements o {
    public final int $value;

    public ValueIntLambda(int value, int i) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();

        int $dirty = PermissionEffects.spreadBits(1);
        CalendarGrid.EmptyDayRow(this.$value, composer, $dirty);
        return F_2.a;
    }
}
