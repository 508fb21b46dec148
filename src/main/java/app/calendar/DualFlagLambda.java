package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import function.o;

public final class DualFlagLambda implements o {
    public final boolean $nightSelected;
    public final boolean $napSelected;
    public final int $weekNumber;
    public final int $totalWeeks;

    public DualFlagLambda(int weekNumber, int totalWeeks, boolean nightSelected, boolean napSelected) {
        this.$weekNumber = weekNumber;
        this.$totalWeeks = totalWeeks;
        this.$nightSelected = nightSelected;
        this.$napSelected = napSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        // $weekNumber serves as the flag word: 4 becomes spreadBits(5). CalendarDayRow never
        // receives the raw week number.
        int $dirty = PermissionEffects.spreadBits(this.$weekNumber | 1);
        CalendarComposablesKt.CalendarDayRow($dirty, this.$totalWeeks, composer, this.$nightSelected, this.$napSelected);
        return F_2.a;
    }
}
