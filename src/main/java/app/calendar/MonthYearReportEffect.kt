/*
 * Suspend effect that parses the first date string of dateRange and reports that date's month and
 * year to onMonthChange.
 */
package app.calendar

import kotlinx.coroutines.CoroutineScope
import app.dates.DateFormats
import java.util.Calendar

class MonthYearReportEffect(
    val dateRange: Pair<String, String>,
    val onMonthChange: Function2<Int, Int, Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val calendar = DateFormats.parseCalendar(dateRange.first)
        // Calendar.MONTH counts from zero, so the +1 gives 1 to 12. A January date reports (1,
        // year).
        onMonthChange.invoke(
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR)
        )
    }
}
