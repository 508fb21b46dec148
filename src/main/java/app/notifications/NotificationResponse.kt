/*
 * Parcelable notification record mapped from JSON by Gson. Only id and sentTime are non-null, and
 * the other fields may be absent. sentTime stays a raw string.
 */
package app.notifications

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationResponse(
    @SerializedName("id") val id: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("is_read") val isRead: Boolean?,
    @SerializedName("sent_time") val sentTime: String
) : Parcelable
