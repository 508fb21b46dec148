package calendar.connectionstatus

import app.bodymass.ServiceEndpoint
import calendar.api.CalendarApi

class CalendarConnectionStatusContinuation(private val source: ServiceEndpoint) {

    /**
     * Suspends until getConnectionStatus returns, and any exception it throws reaches the caller.
     */
    suspend operator fun invoke(): CalendarConnectionStatusResponseWrapper {
        // The API is read from the endpoint on every call.
        val calendarApi: CalendarApi = source.target
        return calendarApi.getConnectionStatus()
    }
}
