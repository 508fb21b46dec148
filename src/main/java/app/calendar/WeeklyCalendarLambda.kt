package app.calendar

import app.sections.WeeklyCalendar
import app.ui.modifier.testTagged
import com.talratix.guarda.domain.member.MemberUnitType

class WeeklyCalendarLambda(
    val memberUnitType: MemberUnitType,
    val height: Float,
    val isSelected: Boolean,
    val dateRange: WeeklyCalendar?,
    val onDateSelected: Function1<Long, Unit>
) : Function3<k0.L_2, S0.o, Int, Unit> {
    override fun invoke(
        scope: k0.L_2,
        composer: S0.o,
        changed: Int
    ) {
        // The row is tagged "home_weekly_calendar". Any lookup by that tag must change along with
        // this string.
        WeekDayRow(
            testTagged(
                h1.k_2.a_2.a,
                "home_weekly_calendar"
            ),
            memberUnitType,
            height,
            isSelected,
            dateRange,
            onDateSelected,
            composer,
            0
        )
    }
}
