/*
 * When invoked, sends the update body through the holder's health API upload call.
 */
package notification.band

class UpdateBandNotificationRequestSuspendLambda(
    private val requestHolder: RequestHolder,
    private val requestBody: UpdateBandNotificationRequestBody
) {
    suspend fun invoke() = requestHolder.healthApiV1.uploadBandNotifications(requestBody)
}
