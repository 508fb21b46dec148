package app.calendar;

import app.sections.MindMonthlyCalendar;
import app.sections.MonthlyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;

/**
 * Holds the same fields in the same order as MemberUnitRangeLambda, and both end in
 * CalendarGrid.MonthGrid with identical arguments.
 */
public final class MemberUnitSecondaryLambda implements iK.o {
    public final MemberUnitType memberUnitType;
    public final MonthlyCalendar monthlyCalendar;
    public final MindMonthlyCalendar mindMonthlyCalendar;
    public final String firstText;
    public final String secondText;
    public final iK.k_2 firstCallback;
    public final iK.k_2 secondCallback;
    public final int changed;

    public MemberUnitSecondaryLambda(MemberUnitType memberUnitType, MonthlyCalendar monthlyCalendar, MindMonthlyCalendar mindMonthlyCalendar, String firstText, String secondText, iK.k_2 firstCallback, iK.k_2 secondCallback, int changed) {
        this.memberUnitType = memberUnitType;
        this.monthlyCalendar = monthlyCalendar;
        this.mindMonthlyCalendar = mindMonthlyCalendar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o composer = (S0.o) arg0;
        // changed keeps its other bits and only gains bit 0, e.g. 2 becomes 3, before being passed
        // to Bp.h_2.j.
        int updatedChanged = Bp.h_2.j(changed | 1);
        CalendarGrid.MonthGrid(memberUnitType, monthlyCalendar, mindMonthlyCalendar, firstText, secondText, firstCallback, secondCallback, composer, updatedChanged);
        return SJ.F_2.a;
    }
}
