package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import h1.k_2;

import calendar.ScheduleSlotsKt;

import kotlin.jvm.functions.Function0;

import function.o;

public final class ContentSlotLambda implements o {
    public final int $id;
    public final int $$changed;
    /**
     * Holds a Function0 when $id is 0 and an h1.k_2 modifier when $id is 1. Each constructor pairs
     * its value with the matching $id.
     */
    public final Object $onClick;

    public ContentSlotLambda(int changed, int i, Function0 onClick) {
        this.$id = 0;
        this.$$changed = changed;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        int $dirty;
        // $id selects which composable this shared lambda renders
        switch ($id) {
            case 0:
                ((Integer) o1).getClass();
                $dirty = PermissionEffects.spreadBits(1);

                CalendarComposablesKt.RemindersButton(this.$$changed, $dirty, composer, (Function0) this.$onClick);
                break;
            default:
                ((Integer) o1).getClass();
                $dirty = PermissionEffects.spreadBits(1);

                // Both branches use flags of 1 and pass $$changed as a separate argument.
                ScheduleSlotsKt.SlotHeader((k_2) this.$onClick, composer, this.$$changed, $dirty);
                break;
        }
        return F_2.a;
    }

    public ContentSlotLambda(k_2 modifier, int changed, int i) {
        this.$id = 1;
        this.$onClick = modifier;
        this.$$changed = changed;
    }
}
