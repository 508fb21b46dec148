/*
 * Maps the response's provider names to known CalendarProvider entries; a null list gives an empty
 * result, and names with no matching entry are dropped.
 */
package calendar.api

import calendarprovider.CalendarProvidersResponse
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider

internal fun CalendarProvidersResponse.toCalendarProviders(): List<CalendarProvider> {
    return providers
        .orEmpty()
        .mapNotNull { provider ->
            CalendarProvider.entries.firstOrNull { it.provider == provider.name }
        }
}
