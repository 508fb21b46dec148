package calendarprovider

import calendar.api.CalendarApi
import app.theme.ServiceCodeSource

/** Asks the calendar API held by [repository] to connect the provider named [providerName]. */
suspend fun connectProvider(repository: ServiceCodeSource, providerName: String) = (repository.arg as CalendarApi).connectProvider(providerName)
