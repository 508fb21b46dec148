package calendar.connectionstatus

import app.bodymass.ServiceEndpoint
import calendar.api.CalendarApi
import retrofit2.Response

class CalendarConnectionStatusContinuation(private val source: ServiceEndpoint) {

    /**
     * Suspends until getConnectionStatus returns, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(): Response<CalendarConnectionStatusResponse> {
        // The API is read from the endpoint on every call.
        val calendarApi = source.target as CalendarApi
        return calendarApi.getConnectionStatus()
    }
}
