/*
 * Sends the user's state to connected wearable devices through the Wearable data layer. Each call
 * builds a data map under one fixed path, holding the login flag, the selected unit and the
 * discovery flag. It marks the item urgent and suspends until putDataItem finishes. Failures from
 * the put are logged instead of being thrown to the caller.
 */
package wearos.publish

import app.logging.error
import android.annotation.SuppressLint
import android.content.Context
import app.chipper2.EventLogger
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class PublishUserStateUseCase(
    private val context: Context,
) {

    /**
     * Created on the first publish and reused after that.
     */
    private val dataClient by lazy { Wearable.getDataClient(context) }

    @SuppressLint("VisibleForTests")
    suspend operator fun invoke(isLoggedIn: Boolean, selectedUnit: String?, isInDiscovery: Boolean) {
        val userSyncRequest = PutDataMapRequest.create(USER_SYNC_KEY).apply {
            dataMap.putBoolean(LOGGED_IN_KEY, isLoggedIn)
            // A null unit becomes an empty string, so this key is always written.
            dataMap.putString(SELECTED_UNIT_KEY, selectedUnit.orEmpty())
            dataMap.putBoolean(IS_IN_DISCOVERY, isInDiscovery)
            // Timestamp makes every request a data change
            dataMap.putLong(FORCE_UPDATE_KEY, System.currentTimeMillis())
        }

        // setUrgent asks the data layer to send the item without its usual batching delay.
        val request = userSyncRequest.asPutDataRequest().setUrgent()
        try {
            // await suspends until the Task completes and rethrows its failure, which then reaches
            // the catches below.
            dataClient.putDataItem(request).await()
        } catch (e: CancellationException) {
            // Ignore cancellation.
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.error("Unable to process user state: $e", e)
        }
    }

    companion object {
        private const val USER_SYNC_KEY = "/get-status"
        private const val LOGGED_IN_KEY = "logged_in"
        private const val SELECTED_UNIT_KEY = "unit"
        private const val IS_IN_DISCOVERY = "is_in_discovery"
        private const val FORCE_UPDATE_KEY = "force_update"
    }
}
