package push

import notifications.NotificationManagerWrapper

/** Sign-out step for push notifications: the member's notifications still shown are removed. */
class ApiCallWithResult(private val notificationManager: NotificationManagerWrapper) {
    suspend operator fun invoke() = notificationManager.notificationManager.cancelAll()
}
