package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import function.o;

/**
 * Replays calendarContent. $$changed is passed as its second data argument, not merged into the
 * flags.
 */
public final class ActionLambda implements o {
    public final int $value;
    public final int $$changed;
    public final boolean $isError;
    public final boolean $isEnabled;
    public final Function0 $onClick;

    public ActionLambda(int value, int changed, boolean isError, boolean isEnabled, Function0 onClick, int i) {
        this.$value = value;
        this.$$changed = changed;
        this.$isError = isError;
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        // Flags are the constant 1.
        int $dirty = PermissionEffects.spreadBits(1);

        HomeCalendarsKt.calendarContent(this.$value, this.$$changed, this.$isError, this.$isEnabled, this.$onClick, composer, $dirty);
        return F_2.a;
    }
}
