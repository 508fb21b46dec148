package app.calendar;

import app.sections.MindMonthlyCalendar;
import app.sections.MonthlyCalendar;

import com.talratix.guarda.common.ui.calendar.CalendarViewType;
import com.talratix.guarda.domain.member.MemberUnitType;

/**
 * Captures every argument of one CalendarGrid.CalendarMonth call so that invoke can repeat that
 * exact call with the composer it is given.
 */
public final class CalendarViewLambda implements iK.o {
    public final h1.k_2 modifier;
    public final MemberUnitType memberUnitType;
    public final MonthlyCalendar monthlyCalendar;
    public final MindMonthlyCalendar mindMonthlyCalendar;
    public final String firstText;
    public final CalendarViewType calendarViewType;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final iK.k_2 firstCallback;
    public final iK.k_2 secondCallback;
    public final iK.o content;
    public final iK.k_2 thirdCallback;
    /**
     * changed and changed1 are forwarded as the last two ints of the call. Only changed is
     * adjusted before use.
     */
    public final int changed;
    public final int changed1;

    public CalendarViewLambda(h1.k_2 modifier, MemberUnitType memberUnitType, MonthlyCalendar monthlyCalendar, MindMonthlyCalendar mindMonthlyCalendar, String firstText, CalendarViewType calendarViewType, String secondText, String thirdText, String fourthText, String fifthText, boolean firstFlag, boolean secondFlag, iK.k_2 firstCallback, iK.k_2 secondCallback, iK.o content, iK.k_2 thirdCallback, int changed, int changed1) {
        this.modifier = modifier;
        this.memberUnitType = memberUnitType;
        this.monthlyCalendar = monthlyCalendar;
        this.mindMonthlyCalendar = mindMonthlyCalendar;
        this.firstText = firstText;
        this.calendarViewType = calendarViewType;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.content = content;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg1 is never read. Only the composer in arg0 matters here.
        S0.o composer = (S0.o) arg0;
        // The lowest bit of changed is forced on before Bp.h_2.j sees it, e.g. a stored 6 becomes
        // 7 and 7 stays 7. changed1 goes through untouched.
        int updatedChanged = Bp.h_2.j(changed | 1);
        CalendarGrid.CalendarMonth(modifier, memberUnitType, monthlyCalendar, mindMonthlyCalendar, firstText, calendarViewType, secondText, thirdText, fourthText, fifthText, firstFlag, secondFlag, firstCallback, secondCallback, content, thirdCallback, composer, updatedChanged, changed1);
        return SJ.F_2.a;
    }
}
