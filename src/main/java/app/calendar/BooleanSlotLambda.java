package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import a1.i_2;

import function.o;

/**
 * Replays SwitchRow with a fixed visibility flag and the captured content.
 */
public final class BooleanSlotLambda implements o {
    public final boolean $sleepTargetReached;
    public final i_2 $inFlow;
    public final int $$changed;

    public BooleanSlotLambda(boolean sleepTargetReached, i_2 value, int changed) {
        this.$sleepTargetReached = sleepTargetReached;
        this.$inFlow = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        // The low bit is forced on: $$changed 2 becomes spreadBits(3).
        int $dirty = PermissionEffects.spreadBits(this.$$changed | 1);

        CalendarComposablesKt.SwitchRow(this.$sleepTargetReached, this.$inFlow, composer, $dirty);
        return F_2.a;
    }
}
