package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import app.sections.WeeklyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;

import function.o;

/**
 * Replays WeekDayRow with the captured modifier, unit type, sleep progress, target flag,
 * components and edit callback.
 */
public final class MemberUnitLambda implements o {
    public final h1.k_2 $modifier;
    public final MemberUnitType $unitType;
    public final float $sleepProgress;
    public final boolean $sleepTargetReached;
    public final WeeklyCalendar $components;
    public final iK.k_2 $onEditRequested;

    /**
     * Parameters map to fields by position, so ringColor is stored as $sleepTargetReached. The
     * trailing int is not stored.
     */
    public MemberUnitLambda(h1.k_2 dashboardCalendarListeners, MemberUnitType unitType, float sleepProgress, boolean ringColor, WeeklyCalendar components, iK.k_2 onEditRequested, int i) {
        this.$modifier = dashboardCalendarListeners;
        this.$unitType = unitType;
        this.$sleepProgress = sleepProgress;
        this.$sleepTargetReached = ringColor;
        this.$components = components;
        this.$onEditRequested = onEditRequested;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        ((Integer) o1).getClass();
        // Flags are the constant 1. No captured change bits reach WeekDayRow.
        int $dirty = PermissionEffects.spreadBits(1);

        WeekDayRowKt.WeekDayRow(this.$modifier, this.$unitType, this.$sleepProgress, this.$sleepTargetReached, this.$components, this.$onEditRequested, composer, $dirty);
        return F_2.a;
    }
}
