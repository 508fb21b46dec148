package dashboard.calendar.network

import app.sections.MonthlyCalendarResponse
import app.move.prescription.ServiceCodeProvider
import retrofit2.Response

/**
 * Builds the request that loads the calendar of [month] and [year] through the [CalendarApi] held by [holder].
 */
fun monthlyCalendarRequest(
    holder: ServiceCodeProvider,
    month: Int,
    year: Int
): suspend () -> Response<MonthlyCalendarResponse> = {
    val serviceClass = holder.service as CalendarApi
    serviceClass.getMonthlyCalendar(
        month,
        year
    )
}
