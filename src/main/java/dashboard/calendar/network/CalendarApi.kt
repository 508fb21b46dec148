/*
 * Retrofit endpoint that returns the raw Response for one month's calendar, queried by month and
 * year and tagged with UtcOffsetParameter.
 */
package dashboard.calendar.network

import requestparams.UtcOffsetParameter
import app.sections.MonthlyCalendarResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarApi {
    @GET("v1/calendar/monthly")
    @UtcOffsetParameter
    suspend fun getMonthlyCalendar(
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Response<MonthlyCalendarResponse>
}
