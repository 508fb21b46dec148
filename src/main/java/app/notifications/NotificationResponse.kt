package app.notifications

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Only id and sentTime are non-null, and sentTime stays an unparsed String.
 */
@Parcelize
data class NotificationResponse(
    @b_2("id") val id: String,
    @b_2("icon") val icon: String?,
    @b_2("title") val title: String?,
    @b_2("body") val body: String?,
    @b_2("is_read") val isRead: Boolean?,
    @b_2("sent_time") val sentTime: String
) : Parcelable
