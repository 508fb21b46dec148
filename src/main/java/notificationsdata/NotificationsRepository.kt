/*
 * Fetches one page of the member's notifications and sends read marks, both through the
 * ServiceCodeSource's apiCall. A successful page is grouped by date and mapped into
 * NotificationGroup rows that the screen shows.
 */
package notificationsdata

import api.ApiResult
import app.enrollment.ServiceCodeSource
import app.notifications.NotificationsApi
import app.notifications.NotificationsRequestCoroutine
import app.notifications.SetNotificationsAsReadRequestBody
import notifications4.groupByDate
import notificationsmodel.NotificationGroup
import retrofit2.Response

/** The member's notifications (GET v1/notifications), grouped by day, and their read marks (POST v1/notifications/read). */
class NotificationsRepository(private val request: ServiceCodeSource) {

    /**
     * The request coroutine is cast to an untyped response call for apiCall. A null success body
     * gives Success(null), and an ApiError is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNotifications(page: Int, itemsPerPage: Int): ApiResult<List<NotificationGroup>> =
        when (val result = request.apiCall(apiCall = NotificationsRequestCoroutine(request, page, itemsPerPage)
                as suspend () -> Response<Any>)) {
            is ApiResult.Success -> ApiResult.Success((result.value as app.notifications.NotificationSource?)?.let { source ->
                groupByDate(source).map { day ->
                    NotificationGroup(day.date, day.dateLabel, day.notifications, day.unreadNotificationsIds)
                }
            }, result.code)
            is ApiResult.ApiError -> result
        }

    /**
     * The source is cast to NotificationsApi, so a source of any other type throws here instead of
     * returning an error.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun setNotificationsAsRead(ids: List<String>): ApiResult<Any> =
        request.apiCall {
            (request.source as NotificationsApi).setNotificationsAsRead(SetNotificationsAsReadRequestBody(ids)) as Response<Any>
        }
}
