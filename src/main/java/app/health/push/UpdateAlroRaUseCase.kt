/*
 * Sends AlroRa entries recorded since a sync date to the server and logs each stage. invoke loads
 * them from AlroRaRepository, returns Success with no network call when there are none, and
 * otherwise sends them all in one UpdateAlroRaRequestBody through apiCall, mapping the outcome to
 * Result2.
 */
package app.health.push

import app.chipper2.EventLogger
import app.ext.toResult
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success
import health.acc.AlroRaRepository
import health.acc.ServiceCodeProvider
import health.acc.UpdateAlroRaRequestBody

class UpdateAlroRaUseCase(private val repository: AlroRaRepository, private val apiService: ServiceCodeProvider) {

    private val logger = lazy { EventLogger<UpdateAlroRaUseCase>() }

    suspend fun invoke(lastSyncDate: String?): Result2<Unit> {
        logger.value.info("sending acc alg: $lastSyncDate")
        // A null date never reaches the repository; it yields an empty list and so a Success.
        val bandNotifications = lastSyncDate?.let { repository.loadAlroRa(lastSyncDate) } ?: emptyList()
        logger.value.info("acc alg: ${bandNotifications.size}")
        if (bandNotifications.isEmpty()) return Success(Unit).apply { logger.value.info("acc alg result: $this") }
        val requestBody = UpdateAlroRaRequestBody(bandNotifications)
        return apiService.apiCall { update(requestBody) }.toResult().apply { logger.value.info("acc alg result: $this") }
    }
}
