package app.notifications

import servicecode.ServiceCodeRouter
import hO.D_2

class NotificationSettingsRequestCoroutine(private val serviceCodeRouter: ServiceCodeRouter) : suspend () -> D_2<NotificationSettingsResponse> {
    override suspend fun invoke(): D_2<NotificationSettingsResponse> {
        // If api is not a NotificationsApi, the cast throws ClassCastException.
        return (this.serviceCodeRouter.api as NotificationsApi).getNotificationSettings()
    }
}
