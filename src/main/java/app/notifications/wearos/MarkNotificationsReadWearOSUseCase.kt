package app.notifications.wearos

import app.notifications.NotificationsRemoteSource
import app.result.Result2
import app.wear.data.Ack
import wearos.message.WearOSLiveMessenger

/** Marks read the notifications the watch read; the watch that sent them is told once the backend has them. */
class MarkNotificationsReadWearOSUseCase(
    private val api: WearOSLiveMessenger,
    private val remoteSource: NotificationsRemoteSource,
) {
    suspend operator fun invoke(nodeId: String, ids: List<String>) {
        if (remoteSource.markAsRead(ids) is Result2.Success) {
            api.sendMessage(nodeId, "/post-notifications-read", Ack())
        }
    }
}
