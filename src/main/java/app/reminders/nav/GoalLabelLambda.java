package app.reminders.nav;

import ui.common.PermissionEffects;

public final class GoalLabelLambda implements iK.o {
    public final int index;
    public final int flags;

    /**
     * flags is stored and OR-ed with 1 on every call.
     */
    public GoalLabelLambda(int index, int flags) {
        this.index = index;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        int bits = PermissionEffects.spreadBits(this.flags | 1);
        WeeklyGoalComponents.showGoalLabel(this.index, composer, bits);
        return SJ.F_2.a;
    }
}
