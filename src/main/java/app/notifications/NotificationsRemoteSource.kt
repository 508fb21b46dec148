package app.notifications

import app.ext.toEmptyResult
import app.ext.toResult
import app.network.request.BaseRequest
import app.result.Result2
import com.talratix.guarda.network.events.ServiceCode

/** A call of the notifications API, reported under its service code. */
class NotificationsRequest<T>(val api: NotificationsApi, override val serviceCode: ServiceCode) : BaseRequest<T>()

/** The member's notifications on the backend: a page of them and marking some read. */
class NotificationsRemoteSource(
    private val page: NotificationsRequest<NotificationSource>,
    private val read: NotificationsRequest<Unit>,
) {
    suspend fun fetchSessionDetails(offset: Int, limit: Int): Result2<NotificationSource> =
        page.apiCall { page.api.getNotifications(offset, limit) }.toResult()

    suspend fun markAsRead(ids: List<String>): Result2<Unit> =
        read.apiCall { read.api.setNotificationsAsRead(SetNotificationsAsReadRequestBody(ids)) }.toEmptyResult()
}
