/*
 * Captures the eight inputs of CalendarGrid.CalendarContent and, when invoked with a Composer as
 * its first argument, replays that call and returns Unit. The change mask it passes is computed
 * fresh on each call from the constant 1 through RecomposeScopeImplKt.updateChangedFlags, so it
 * does not depend on any constructor argument.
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

public final class MemberUnitLambda2 implements Function2 {
    public final MemberUnitType memberUnitType;
    public final boolean flag;
    public final MonthlyCalendar monthlyCalendar;
    public final MindMonthlyCalendar mindMonthlyCalendar;
    public final String firstText;
    public final String secondText;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    public MemberUnitLambda2(MemberUnitType memberUnitType, boolean flag, MonthlyCalendar monthlyCalendar, MindMonthlyCalendar mindMonthlyCalendar, String firstText, String secondText, Function1 firstCallback, Function1 secondCallback, int changed) {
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
        Composer composer = (Composer) arg0;
        // The input is the literal 1 rather than a stored mask, so every invocation gives
        // CalendarContent the same value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // flag follows memberUnitType here, matching the constructor's order.
        CalendarGrid.CalendarContent(memberUnitType, flag, monthlyCalendar, mindMonthlyCalendar, firstText, secondText, firstCallback, secondCallback, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
