package app.notifications

import app.enrollment.ServiceCodeSource
import hO.D_2

class NotificationsRequestCoroutine(private val serviceCodeSource: ServiceCodeSource, private val offset: Int, private val limit: Int) : suspend () -> D_2<NotificationSource> {
    override suspend fun invoke(): D_2<NotificationSource> {
        // offset and limit are fixed at construction. The cast throws ClassCastException for any
        // other api type.
        return (this.serviceCodeSource.api as NotificationsApi).getNotifications(this.offset, this.limit)
    }
}
