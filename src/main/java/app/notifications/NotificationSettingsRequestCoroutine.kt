/*
 * Suspending request that casts the router's payload to NotificationsApi and fetches the settings;
 * a payload of another type throws ClassCastException.
 */
package app.notifications

import servicecode.ServiceCodeRouter
import retrofit2.Response

class NotificationSettingsRequestCoroutine(private val serviceCodeRouter: ServiceCodeRouter) : suspend () -> Response<NotificationSettingsResponse> {
    override suspend fun invoke(): Response<NotificationSettingsResponse> {
        return (this.serviceCodeRouter.payload as NotificationsApi).getNotificationSettings()
    }
}
