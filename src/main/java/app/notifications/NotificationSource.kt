package app.notifications

import com.google.gson.annotations.SerializedName

/** A page of the member's notifications (GET v1/notifications). */
data class NotificationSource(
    @SerializedName("notifications") val notifications: List<NotificationResponse>,
) {
    val items get() = notifications
}
