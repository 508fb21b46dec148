package app.notifications.wearos

import app.cbt.session.CbtSessionRemoteSource
import app.ext.map
import app.notifications.NotificationSource
import app.result.Result2
import app.wear.data.Notification2
import app.wear.data.NotificationListSync
import wearos.message.WearOSLiveMessenger

class SendNotificationsUnreadWearOSUseCase(
    private val api: WearOSLiveMessenger,
    private val authRepository: CbtSessionRemoteSource
) {

    suspend operator fun invoke(userId: String, pageSize: Int, pageIndex: Int) {

        val fetchResult = authRepository.fetchSessionDetails(pageSize, pageIndex)
            .mapToNotifications()

        if (fetchResult is Result2.Success) {
            api.sendMessage2(userId, "/get-notifications-unread", fetchResult.data)
        }
        if (fetchResult is Result2.ErrorResult) {
            api.sendMessage2(
                messagePath = "/get-notifications-unread",
                nodeId = userId,
                fetchResult2 = NotificationListSync(
                    isRegistrationRequired = false,
                    notificationList = emptyList()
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
                            content = it.body.orEmpty(),
                            isRead = it.isRead == true
                        )
                    }

                NotificationListSync(
                    isRegistrationRequired = false,
                    notificationList = items
                )
            }
    }
}
