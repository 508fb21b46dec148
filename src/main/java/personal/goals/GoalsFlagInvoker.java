package personal.goals;

import SJ.F_2;

import function.o;

import ui.common.PermissionEffects;

public final class GoalsFlagInvoker implements o {
    public final boolean achieved;

    /**
     * The int argument is not stored, and invoke always passes flags built from 1 alone.
     */
    public GoalsFlagInvoker(boolean achieved, int i) {
        this.achieved = achieved;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        PriroVelComposables.PersonalGoalAchievedLabel(this.achieved, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
