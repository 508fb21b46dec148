/*
 * Animated-visibility content that forwards all seventeen stored values, unchanged and in
 * constructor order, to MonthlyCalendarPanel along with the composer and a changed mask of 0. The
 * scope and incoming changed mask go unused, so MonthlyCalendarPanel gets no stability hints from
 * the caller.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.sections.MonthlyCalendar
import app.sections.WeeklyCalendar
import com.talratix.guarda.domain.member.MemberUnitType

class HomeCalendarsContentLambda(
    val memberUnitType: MemberUnitType,
    val isWeekly: Boolean,
    val isExpanded: Boolean,
    val isEnabled: Boolean,
    val showHeader: Boolean,
    val isSelected: Boolean,
    val showDivider: Boolean,
    val title: String,
    val dateRange: WeeklyCalendar?,
    val calendarEvents: MonthlyCalendar,
    val viewDate: Long,
    val displayFormat: Int,
    val onClick: Function0<Unit>,
    val onDateSelected: Function1<Long, Unit>,
    val onDismiss: Function0<Unit>,
    val onSelect: Function1<Boolean, Unit>,
    val onPageChange: Function2<Int, Int, Unit>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Argument order must match MonthlyCalendarPanel's parameters. Six Booleans sit in a row,
        // and onClick and onDismiss share a type, so a swapped pair would still compile but behave
        // differently.
        MonthlyCalendarPanel(
            memberUnitType,
            isWeekly,
            isExpanded,
            isEnabled,
            showHeader,
            isSelected,
            showDivider,
            title,
            dateRange,
            calendarEvents,
            viewDate,
            displayFormat,
            onClick,
            onDateSelected,
            onDismiss,
            onSelect,
            onPageChange,
            composer,
            0
        )
    }
}
