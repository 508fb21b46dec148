package calendar.connectionstatus

import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus

/** The status the server sent; a response without one is UNKNOWN. */
fun CalendarConnectionStatusResponse.toCalendarConnectionStatus(): CalendarConnectionStatus =
    status ?: CalendarConnectionStatus.UNKNOWN
