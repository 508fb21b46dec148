/*
 * Pushes band notifications dated after a sync date to the server. invoke fetches them through
 * GetAllBandNotificationsAfterUseCase and returns Success with no network call when there are
 * none. Otherwise it sends them all in one UpdateBandNotificationRequestBody via apiCall, logging
 * the date, the count and the final result.
 */
package app.health.push

import app.chipper2.EventLogger
import app.ext.toResult
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success
import app.signup.registration.ServiceCodeProvider
import notification.band.GetAllBandNotificationsAfterUseCase
import notification.band.UpdateBandNotificationRequestBody

class UpdateBandNotificationUseCase(private val repository: GetAllBandNotificationsAfterUseCase, private val apiService: ServiceCodeProvider) {

    private val logger = lazy { EventLogger<UpdateBandNotificationUseCase>() }

    suspend fun invoke(lastSyncDate: String?): Result2<Unit> {
        logger.value.info("sending band notifications: $lastSyncDate")
        // A null lastSyncDate skips the lookup entirely, so the empty branch below returns
        // Success.
        val bandNotifications = lastSyncDate?.let { repository.getAllAfter(lastSyncDate) } ?: emptyList()
        logger.value.info("band notifications: ${bandNotifications.size}")
        if (bandNotifications.isEmpty()) return Success(Unit).apply { logger.value.info("band notification result: $this") }
        val requestBody = UpdateBandNotificationRequestBody(bandNotifications)
        // apply only logs the converted result; the same value is returned.
        return apiService.apiCall { update(requestBody) }.toResult().apply { logger.value.info("band notification result: $this") }
    }
}
