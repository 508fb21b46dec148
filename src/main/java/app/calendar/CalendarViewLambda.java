/*
 * Holds every argument of one CalendarGrid.CalendarMonth call, including two change masks, so that
 * call can be replayed later with whatever Composer is supplied. Each invoke casts its first
 * argument to Composer, forwards the eighteen stored values unchanged except for the first mask,
 * and returns Unit. Nothing is mutated after construction, so repeated invocations repeat the same
 * call.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sections.MindMonthlyCalendar;
import app.sections.MonthlyCalendar;

import com.talratix.guarda.common.ui.calendar.CalendarViewType;
import com.talratix.guarda.domain.member.MemberUnitType;

public final class CalendarViewLambda implements Function2 {
    public final Modifier modifier;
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
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function2 content;
    public final Function1 thirdCallback;
    /**
     * Two mask ints are carried because CalendarMonth takes two trailing int parameters after the
     * composer; both are stored exactly as the constructor received them.
     */
    public final int changed;
    public final int changed1;

    public CalendarViewLambda(Modifier modifier, MemberUnitType memberUnitType, MonthlyCalendar monthlyCalendar, MindMonthlyCalendar mindMonthlyCalendar, String firstText, CalendarViewType calendarViewType, String secondText, String thirdText, String fourthText, String fifthText, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, Function2 content, Function1 thirdCallback, int changed, int changed1) {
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
        // The first argument must be a Composer; anything else makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) arg0;
        // The lowest bit of changed is forced on before RecomposeScopeImplKt.updateChangedFlags sees it, e.g. a stored 6 becomes
        // 7 and 7 stays 7. changed1 goes through untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments go back in the exact order the constructor received them, with the composer
        // inserted before the two masks; reordering either list would shift values into the wrong
        // CalendarMonth parameters.
        CalendarGrid.CalendarMonth(modifier, memberUnitType, monthlyCalendar, mindMonthlyCalendar, firstText, calendarViewType, secondText, thirdText, fourthText, fifthText, firstFlag, secondFlag, firstCallback, secondCallback, content, thirdCallback, composer, updatedChanged, changed1);
        // Unit.INSTANCE is returned because the Kotlin function type requires an Object result.
        return Unit.INSTANCE;
    }
}
