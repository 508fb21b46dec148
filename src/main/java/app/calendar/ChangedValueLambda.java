package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import function.o;

/**
 * Replays dayCountLabel with the captured $value. Flags are the constant 1.
 */
public final class ChangedValueLambda implements o {
    public final int $value;

    public ChangedValueLambda(int value, int i) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        int $dirty = PermissionEffects.spreadBits(1);

        HomeCalendarsKt.dayCountLabel(this.$value, composer, $dirty);
        return F_2.a;
    }
}
