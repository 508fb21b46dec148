/*
 * Sends a mixed event list to the EventApi call that matches its EventKey, first dropping elements
 * of the wrong type, so a filtered-down empty list is still sent.
 */
package app.events2

import com.talratix.chipper.EventKey
import com.talratix.chipper.LogEvent
import com.talratix.chipper.MBandEvent

internal object EventRouter {
    suspend fun sendEvents(
        api: EventApi, event: EventKey, events: List<*>,
    ): Boolean {
        return when (event) {
            EventKey.LOG -> api.sendLogs(events.filterIsInstance<LogEvent>())
            EventKey.M_BAND -> api.sendMBandEvents(events.filterIsInstance<MBandEvent>())
        }
    }
}
