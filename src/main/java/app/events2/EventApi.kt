/*
 * Declares two suspending batch-send operations that return true on success, plus a holder that
 * keeps one shared EventApiImpl instance and the lock object for it.
 */
package app.events2

import com.talratix.chipper.LogEvent
import com.talratix.chipper.MBandEvent

internal interface EventApi {
    suspend fun sendMBandEvents(events: List<MBandEvent>): Boolean
    suspend fun sendLogs(logs: List<LogEvent>): Boolean

    // Shared api instance and the lock guarding it.
    object Holder {
        @JvmField
        internal val lock = Any()

        @JvmField
        internal var instance: EventApiImpl? = null
    }
}
