package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import function.o;

/**
 * Replays MonthlyViewButton with the captured enabled flag and click callback.
 */
public final class FlagActionLambda implements o {
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final int $$changed;

    public FlagActionLambda(int changed, Function0 onClick, boolean isEnabled) {
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        // The low bit is forced on: $$changed 0 becomes spreadBits(1).
        int $dirty = PermissionEffects.spreadBits(this.$$changed | 1);

        CalendarComposablesKt.MonthlyViewButton(this.$isEnabled, this.$onClick, composer, $dirty);
        return F_2.a;
    }
}
