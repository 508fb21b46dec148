/*
 * Parcelable model that Gson fills from a session payload. It extends OrderedErrorResponse,
 * passing null to that constructor.
 */
package app.sections

import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CvSessionResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("is_first_session")
    val isFirstSession: Boolean?,
    @SerializedName("duration_in_seconds")
    val durationInSeconds: Int?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("session_number")
    val sessionNumber: Int?,
    @SerializedName("session_type")
    val sessionType: String?,
    @SerializedName("has_prescription_available")
    val hasPrescriptionAvailable: Boolean,
    @SerializedName("has_ma_available")
    val hasMaAvailable: Boolean
): OrderedErrorResponse(null), Parcelable
