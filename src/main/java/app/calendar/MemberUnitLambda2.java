package app.calendar;

import app.sections.MindMonthlyCalendar;
import app.sections.MonthlyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;

/**
 * Captures the arguments of one CalendarGrid.CalendarContent call. The constructor accepts a
 * changed value but never stores it.
 */
public final class MemberUnitLambda2 implements iK.o {
    public final MemberUnitType memberUnitType;
    public final boolean flag;
    public final MonthlyCalendar monthlyCalendar;
    public final MindMonthlyCalendar mindMonthlyCalendar;
    public final String firstText;
    public final String secondText;
    public final iK.k_2 firstCallback;
    public final iK.k_2 secondCallback;

    public MemberUnitLambda2(MemberUnitType memberUnitType, boolean flag, MonthlyCalendar monthlyCalendar, MindMonthlyCalendar mindMonthlyCalendar, String firstText, String secondText, iK.k_2 firstCallback, iK.k_2 secondCallback, int changed) {
        this.memberUnitType = memberUnitType;
        this.flag = flag;
        this.monthlyCalendar = monthlyCalendar;
        this.mindMonthlyCalendar = mindMonthlyCalendar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o composer = (S0.o) arg0;
        // Because changed is not kept, the flag word is built from the constant 1 alone, whatever
        // the caller passed in.
        int updatedChanged = Bp.h_2.j(1);
        CalendarGrid.CalendarContent(memberUnitType, flag, monthlyCalendar, mindMonthlyCalendar, firstText, secondText, firstCallback, secondCallback, composer, updatedChanged);
        return SJ.F_2.a;
    }
}
