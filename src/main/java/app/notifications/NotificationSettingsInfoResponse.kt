package app.notifications

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * The property enabled is tagged "enable", so the tag and the name differ.
 */
@Parcelize
data class NotificationSettingsInfoResponse(
    @b_2("id") val id: String,
    @b_2("title_translated") val titleTranslated: String,
    @b_2("description_translated") val descriptionTranslated: String,
    @b_2("editable") val editable: Boolean,
    @b_2("enable") val enabled: Boolean,
) : Parcelable
