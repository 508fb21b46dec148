/*
 * Animated-visibility content that renders WeekDayRow tagged "home_weekly_calendar". It converts
 * the stored height Float to Dp with .dp and passes the member type, selection flag, optional date
 * range and date callback through unchanged.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sections.WeeklyCalendar
import app.ui.modifier.testTagged
import com.talratix.guarda.domain.member.MemberUnitType

class WeeklyCalendarLambda(
    val memberUnitType: MemberUnitType,
    val height: Float,
    val isSelected: Boolean,
    val dateRange: WeeklyCalendar?,
    val onDateSelected: Function1<Long, Unit>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The scope and incoming changed mask are ignored, and WeekDayRow always receives 0 as its
        // changed mask.
        WeekDayRow(
            testTagged(
                Modifier,
                "home_weekly_calendar"
            ),
            memberUnitType,
            height.dp,
            isSelected,
            dateRange,
            onDateSelected,
            composer,
            0
        )
    }
}
