/*
 * Gates Health Connect reads and writes behind checks from the authenticator, resolving each lazy
 * dependency only when a request runs. When access is missing, a request does not run its block.
 * Instead it logs a warning, asks the authenticator to refresh its access state and returns
 * ApiResultFallback cast to the caller's result type.
 */
package app.healthconnect

import app.result.ApiResultFallback
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import dagger.Lazy
import kotlin.reflect.KClass

class HealthConnectWrapper(
    private val authenticator: Lazy<HealthConnectAuthenticator>,
    val healthConnectReader: Lazy<HealthConnectReader>,
    val healthConnectClient: Lazy<HealthConnectClient>,
) {
    /**
     * Reads need only the general access check, and the block runs with the reader as receiver.
     * The block may itself return null.
     */
    suspend fun <T> readRequest(block: suspend HealthConnectReader.() -> T?): T? {
        val authenticator = authenticator.get()
        return if (authenticator.isAccessAuthorized()) {
            block(healthConnectReader.get())
        } else {
            HealthConnectLog.warn("Health Connect read permission denied")
            this.authenticator.get().refreshAccessState()
            ApiResultFallback as T?
        }
    }

    suspend fun <T> writeRequest(
        eventType: KClass<out Record>,
        block: suspend HealthConnectClient.() -> T
    ): T {
        val authenticator = authenticator.get()
        // Writes need both an installed Health Connect and permission for the specific record
        // class being written.
        return if (authenticator.isHealthConnectInstalled() && authenticator.hasPermission(eventType)) {
            block(healthConnectClient.get())
        } else {
            HealthConnectLog.warn("Health Connect write permission denied for $eventType")
            this.authenticator.get().refreshAccessState()
            ApiResultFallback as T
        }
    }
}
