package personal.goals;

import SJ.F_2;

import goals.PersonalGoal;

import function.o;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

public final class GoalsStateInvoker implements o {
    public final int index;
    public final boolean selected;
    public final PersonalGoal goal;
    public final Function0 onClick;
    public final int changed;

    public GoalsStateInvoker(int index, boolean selected, PersonalGoal goal, Function0 onClick, int changed) {
        this.index = index;
        this.selected = selected;
        this.goal = goal;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // intValue() does the same work as getClass() does elsewhere: it throws on null or a
        // non-Integer, and the result is dropped.
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on in the stored flags, so 0 becomes 1.
        PriroVelComposables.PersonalGoalCard(this.index, this.selected, this.goal, this.onClick, composer, PermissionEffects.spreadBits(this.changed | 1));
        return F_2.a;
    }
}
