package app.notifications

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Only wraps the list, which itself is non-null but may be empty.
 */
@Parcelize
data class NotificationSettingsResponse(
    @b_2("notification_settings") val notificationSettings: List<NotificationSettingsInfoResponse>
): Parcelable
