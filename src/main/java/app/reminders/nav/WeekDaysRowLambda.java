package app.reminders.nav;

import ui.common.PermissionEffects;
import java.util.List;
import modifiers.Modifier2;

public final class WeekDaysRowLambda implements iK.o {
    public final Modifier2 state;
    public final List items;
    public final int index;
    public final int flags;

    /**
     * flags is kept and later OR-ed with 1.
     */
    public WeekDaysRowLambda(int index, int flags, Modifier2 state, List items) {
        this.state = state;
        this.items = items;
        this.index = index;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        int bits = PermissionEffects.spreadBits(this.flags | 1);
        // The argument order differs from the constructor: index, bits, composer, state, items.
        WeeklyGoalComponents.showWeekDaysRow(this.index, bits, composer, this.state, this.items);
        return SJ.F_2.a;
    }
}
