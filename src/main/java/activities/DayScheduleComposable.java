package activities;

import SJ.F_2;

import com.talratix.guarda.domain.WeekDay;

import kotlin.jvm.functions.Function0;

/**
 * Unlike most callbacks here, this one keeps changed and merges it into the flags.
 */
public final class DayScheduleComposable implements iK.o {
    public final boolean enabled;
    public final WeekDay weekDay;
    public final int value;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public DayScheduleComposable(boolean enabled, WeekDay weekDay, int value, String text, Function0 firstAction, Function0 secondAction, int changed) {
        this.enabled = enabled;
        this.weekDay = weekDay;
        this.value = value;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit on changed. For example, 4 becomes 5 before Bp.h_2.j.
        HeartRateSection.HeartRateSummary(this.enabled, this.weekDay, this.value, this.text, this.firstAction, this.secondAction, composer, Bp.h_2.j(this.changed | 1));
        return F_2.a;
    }
}
