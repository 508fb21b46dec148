package app.reminders.nav;

import com.talratix.guarda.domain.WeekDay;
import ui.common.PermissionEffects;

/**
 * Re-renders the day initial for the captured weekDay and index. p2 must be a non-null Integer,
 * and changedFlags is ignored.
 */
public final class FlagDto implements iK.o {
    public final WeekDay weekDay;
    public final int index;

    public FlagDto(WeekDay weekDay, int index, int changedFlags) {
        this.weekDay = weekDay;
        this.index = index;
    }

    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        int bits = PermissionEffects.spreadBits(1);
        WeeklyGoalComponents.showDayInitial(this.weekDay, this.index, composer, bits);
        return SJ.F_2.a;
    }
}
