package calendarprovider

import calendar.api.CalendarApi
import session.ServiceCodeResolver

/** Loads the available calendar providers from the calendar API held by [repository]. */
suspend fun getCalendarProviders(repository: ServiceCodeResolver) = (repository.payload as CalendarApi).getProviders()
