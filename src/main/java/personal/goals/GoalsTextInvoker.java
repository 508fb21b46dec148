package personal.goals;

import SJ.F_2;

import function.o;

import ui.common.PermissionEffects;

public final class GoalsTextInvoker implements o {
    public final int number;
    public final String title;
    public final String subtitle;
    public final int changed;

    public GoalsTextInvoker(int number, String title, String subtitle, int changed) {
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        // PersonalGoalLabel takes number, flags and composer before the two strings. changed gets
        // bit 0 set, so 2 becomes 3.
        PriroVelComposables.PersonalGoalLabel(this.number, PermissionEffects.spreadBits(this.changed | 1), composer, this.title, this.subtitle);
        return F_2.a;
    }
}
