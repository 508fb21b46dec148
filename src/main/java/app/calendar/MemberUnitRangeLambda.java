/*
 * Stores the inputs of CalendarGrid.MonthGrid together with a change mask, and re-issues that
 * MonthGrid call against the Composer given as the first argument of invoke, returning Unit. The
 * fields are final and set once, so each invocation makes the same call with the same values.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sections.MindMonthlyCalendar;
import app.sections.MonthlyCalendar;

import com.talratix.guarda.domain.member.MemberUnitType;

public final class MemberUnitRangeLambda implements Function2 {
    public final MemberUnitType memberUnitType;
    public final MonthlyCalendar monthlyCalendar;
    public final MindMonthlyCalendar mindMonthlyCalendar;
    public final String firstText;
    public final String secondText;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;

    public MemberUnitRangeLambda(MemberUnitType memberUnitType, MonthlyCalendar monthlyCalendar, MindMonthlyCalendar mindMonthlyCalendar, String firstText, String secondText, Function1 firstCallback, Function1 secondCallback, int changed) {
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
        Composer composer = (Composer) arg0;
        // Setting bit 0 keeps every other bit of the stored mask, so an odd mask such as 5 is
        // passed on as 5 and an even one such as 4 becomes 5 before updateChangedFlags sees it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CalendarGrid.MonthGrid(memberUnitType, monthlyCalendar, mindMonthlyCalendar, firstText, secondText, firstCallback, secondCallback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
