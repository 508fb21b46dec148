package app.notifications

import com.google.gson.annotations.SerializedName

/** The notifications to mark as read (POST v1/notifications/read). */
data class SetNotificationsAsReadRequestBody(
    @SerializedName("ids") val ids: List<String>
)
