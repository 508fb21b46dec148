/*
 * Animated-visibility content that renders CalendarMonth on the home screen. It reads the expanded
 * flag from monthState, builds a test-tagged padded modifier, and formats today plus the optional
 * monthly start and end dates with DateFormats.formatDate. It also passes a remembered
 * CalendarStateLambda of kind 0 so CalendarMonth can write the flag back. monthState is therefore
 * read here as a Boolean and written by that callback.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dates.DateFormats
import app.sections.MonthlyCalendar
import app.sections.WeeklyCalendar
import app.booking.slot.DateUtils2
import app.ui.dimens11.Dimens
import app.ui.modifier.testTagged
import com.talratix.guarda.domain.member.MemberUnitType
import java.util.Date

class MonthlyCalendarLambda(
    val monthState: MutableState<Any?>,
    val padding: Float,
    val dateRange: WeeklyCalendar?,
    val memberUnitType: MemberUnitType,
    val monthlyCalendar: MonthlyCalendar,
    val title: String,
    val isSelected: Boolean,
    val onDateSelected: Function1<Long, Unit>,
    val onPageChange: Function2<Int, Int, Unit>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The cast requires monthState to hold a non-null Boolean; any other value throws here.
        var state = monthState.value as Boolean
        var modifier = testTagged(
                Modifier,
                "home_monthly_calendar"
            ).padding(start = Dimens.sizeSixteen, top = padding, end = Dimens.sizeSixteen, bottom = Dimens.sizeSixteen)
        var todayMillis = DateFormats.formatDate(Date())
        // This is null when dateRange or its monthlyStartDate is null, or when
        // DateUtils2.parseDate yields null for the string. The ?. chain then skips formatting, and
        // sessionEnd below follows the same rule.
        var sessionStart = dateRange?.monthlyStartDate
            ?.let { l ->
                DateUtils2.parseDate(l, "yyyy-MM-dd")
            }
            ?.let { d ->
                DateFormats.formatDate(d)
            }
        var sessionEnd = dateRange?.monthlyEndDate
            ?.let { l ->
                DateUtils2.parseDate(l, "yyyy-MM-dd")
            }
            ?.let { d ->
                DateFormats.formatDate(d)
            }
        // The setter is built only when z() returns Composer.Empty, and it always writes to the same
        // monthState.
        var onExpandedChange = composer.rememberedValue()
        if (onExpandedChange == Composer.Empty) {
            onExpandedChange = CalendarStateLambda(
                monthState,
                0
            )
            composer.updateRememberedValue(onExpandedChange)
        }
        CalendarMonth(
            k0.N_2.b(
                modifier,
                null,
                3
            ),
            memberUnitType,
            monthlyCalendar,
            null,
            title,
            null,
            todayMillis,
            null,
            sessionStart,
            sessionEnd,
            isSelected,
            state,
            onDateSelected,
            null,
            onPageChange,
            onExpandedChange as Function1<Boolean, Unit>,
            composer,
            0,
            8360
        )
    }
}
