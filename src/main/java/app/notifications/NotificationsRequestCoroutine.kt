/*
 * Suspending request that casts the source to NotificationsApi and fetches one page using the
 * captured offset and limit; a source of another type throws ClassCastException.
 */
package app.notifications

import app.enrollment.ServiceCodeSource
import retrofit2.Response

class NotificationsRequestCoroutine(private val serviceCodeSource: ServiceCodeSource, private val offset: Int, private val limit: Int) : suspend () -> Response<NotificationSource> {
    override suspend fun invoke(): Response<NotificationSource> {
        return (this.serviceCodeSource.source as NotificationsApi).getNotifications(this.offset, this.limit)
    }
}
