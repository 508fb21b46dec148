/*
 * Parcelable, Gson-mapped notification setting with translated title and description. The JSON key
 * enable maps to the enabled property, and editable is a flag separate from it.
 */
package app.notifications

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsInfoResponse(
    @SerializedName("id") val id: String,
    @SerializedName("title_translated") val titleTranslated: String,
    @SerializedName("description_translated") val descriptionTranslated: String,
    @SerializedName("editable") val editable: Boolean,
    @SerializedName("enable") val enabled: Boolean,
) : Parcelable
