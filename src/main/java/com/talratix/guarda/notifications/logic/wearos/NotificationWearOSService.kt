/*
 * Answers Wear OS messages by their path. An unread-notifications request decodes a
 * GetNotification parcel and passes the sender node id, offset and limit to the send use case. A
 * read list decodes NotificationReadList and passes the sender node id with its ids to the
 * mark-read use case. Both use-case fields are lateinit and must be set before the first message,
 * or access throws. Each handler runs in runBlocking, so the listener thread waits until the use
 * case returns.
 */
package com.talratix.guarda.notifications.logic.wearos

import android.annotation.SuppressLint
import com.google.android.gms.wearable.MessageEvent
import app.ext.parcelableFromBytes
import kotlinx.coroutines.runBlocking
import app.wear.WearOsListenerBase
import app.wear.data.GetNotification
import app.wear.data.NotificationReadList
import app.notifications.wearos.MarkNotificationsReadWearOSUseCase
import app.notifications.wearos.SendNotificationsUnreadWearOSUseCase

internal class NotificationWearOSService : WearOsListenerBase() {
    lateinit var sendNotificationsUnreadWearOSUseCase: SendNotificationsUnreadWearOSUseCase
    lateinit var markAsReadFromWearOSUseCase: MarkNotificationsReadWearOSUseCase

    @SuppressLint("VisibleForTests")
    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)
        runBlocking {
            // Paths other than these two get no action here beyond the base class call.
            when (messageEvent.path) {
                "/get-notifications-unread" -> {
                    val intent = messageEvent.data.parcelableFromBytes(GetNotification::class.java)
                    sendNotificationsUnreadWearOSUseCase(
                        messageEvent.sourceNodeId,
                        intent.offset,
                        intent.limit,
                    )
                }

                "/post-notifications-read" -> {
                    val intent = messageEvent.data.parcelableFromBytes(NotificationReadList::class.java)
                    markAsReadFromWearOSUseCase(
                        messageEvent.sourceNodeId,
                        intent.ids,
                    )
                }
            }
        }
    }
}
