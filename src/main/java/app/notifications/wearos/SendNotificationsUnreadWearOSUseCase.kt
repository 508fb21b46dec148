/*
 * Answers a paired watch's request for unread notifications. One page is fetched, read items are
 * dropped, and the rest are sent back to the given node on the "/get-notifications-unread" path.
 * On a fetch error an empty list goes out on the same path, so the watch gets a reply either way.
 */
package app.notifications.wearos

import app.ext.map
import app.notifications.NotificationSource
import app.notifications.NotificationsRemoteSource
import app.result.Result2
import app.wear.data.Notification2
import app.wear.data.NotificationListSync
import wearos.message.WearOSLiveMessenger

class SendNotificationsUnreadWearOSUseCase(
    private val api: WearOSLiveMessenger,
    private val authRepository: NotificationsRemoteSource
) {

    suspend operator fun invoke(userId: String, pageSize: Int, pageIndex: Int) {

        val fetchResult = authRepository.fetchSessionDetails(pageSize, pageIndex)
            .mapToNotifications()

        if (fetchResult is Result2.Success) {
            api.sendMessage(userId, "/get-notifications-unread", fetchResult.data)
        }
        if (fetchResult is Result2.ErrorResult) {
            api.sendMessage(
                path = "/get-notifications-unread",
                nodeId = userId,
                data = NotificationListSync(
                    hasMore = false,
                    data = emptyList()
                )
            )
        }
    }

    private fun Result2<NotificationSource>.mapToNotifications(): Result2<NotificationListSync> {

        return this
            .map { notifications ->
                val items = notifications
                    .items
                    .filter {
                        (it.isRead == true).not()
                    }
                    .map {
                        Notification2(
                            id = it.id,
                            title = it.title.orEmpty(),
                            body = it.body.orEmpty(),
                            isRead = it.isRead == true
                        )
                    }

                // hasMore is false whatever page size or index was asked for.
                NotificationListSync(
                    hasMore = false,
                    data = items
                )
            }
    }
}
