/*
 * Parses each collected string with Gson into a PendingFirmwareUpdate for downstream; empty
 * strings and parse failures send null.
 */
package app.datastore

import app.logging.error
import app.chipper2.EventLogger
import com.google.gson.Gson
import firmware.PendingFirmwareUpdate
import kotlinx.coroutines.flow.FlowCollector

class PendingFirmwareUpdateFlow(
    private val downstream: FlowCollector<PendingFirmwareUpdate?>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(
            try {
                // Only a zero-length string maps to null here; a blank string still goes to Gson.
                when (value.length) {
                    0 -> null
                    else -> Gson().fromJson(
                        /* json = */ value,
                        /* classOfT = */ PendingFirmwareUpdate::class.java,
                    )
                }
            } catch (e: Exception) {
                // Parse errors are logged, not rethrown.
                EventLogger.DEBUG_LOGGER.error("Unable to parse pending firmware update ${e.message}", e)
                null
            },
        )
    }
}
