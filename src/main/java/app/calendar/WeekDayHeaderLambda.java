package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import com.talratix.guarda.dashboard.home.ui.weekday.WeekDayState;
import com.talratix.guarda.domain.member.MemberUnitType;

import function.o;

/**
 * Replays WeekDayCell with eight captured values and two flag words.
 */
public final class WeekDayHeaderLambda implements o {
    public final h1.k_2 $modifier;
    public final MemberUnitType $unitType;
    public final String $title;
    public final Integer $count;
    public final boolean $selected;
    public final boolean $components;
    public final WeekDayState $state;
    public final iK.k_2 $onSelected;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameters map to fields by position, so onClick is stored as $state.
     */
    public WeekDayHeaderLambda(h1.k_2 dashboardCalendarListeners, MemberUnitType unitType, String title, Integer count, boolean selected, boolean components, WeekDayState onClick, iK.k_2 onSelected, int changed, int changed1) {
        this.$modifier = dashboardCalendarListeners;
        this.$unitType = unitType;
        this.$title = title;
        this.$count = count;
        this.$selected = selected;
        this.$components = components;
        this.$state = onClick;
        this.$onSelected = onSelected;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        // Only the first flag word gets the low bit and spreadBits; $$changed1 is passed on as
        // given. For example, $$changed 8 becomes spreadBits(9).
        int $dirty = PermissionEffects.spreadBits(this.$$changed | 1);

        WeekDayCellKt.WeekDayCell(this.$modifier, this.$unitType, this.$title, this.$count, this.$selected, this.$components, this.$state, this.$onSelected, composer, $dirty, this.$$changed1);
        return F_2.a;
    }
}
