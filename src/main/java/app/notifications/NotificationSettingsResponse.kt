/*
 * Gson and Parcelable wrapper for the list of settings under the notification_settings key.
 */
package app.notifications

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsResponse(
    @SerializedName("notification_settings") val notificationSettings: List<NotificationSettingsInfoResponse>
): Parcelable
