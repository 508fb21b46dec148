package app.healthconnect

import app.result.ApiResultFallback
import gI.a_2
import pK.d_2

class HealthConnectWrapper(
    private val authenticator: a_2<HealthConnectAuthenticator>,
    private val healthConnectReader: a_2<HealthConnectReader>,
    private val healthConnectClient: a_2<b3.a_2>,
) {
    /**
     * Runs block only when access is authorized. Otherwise it logs, refreshes access state and
     * returns ApiResultFallback in place of a result.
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
        eventType: d_2,
        block: suspend b3.a_2.() -> T
    ): T {
        val authenticator = authenticator.get()
        // Writes need both an installed Health Connect and permission for this specific event
        // type.
        return if (authenticator.isHealthConnectInstalled() && authenticator.hasPermission(eventType)) {
            block(healthConnectClient.get())
        } else {
            HealthConnectLog.warn("Health Connect write permission denied for $eventType")
            this.authenticator.get().refreshAccessState()
            ApiResultFallback as T
        }
    }
}
