/*
 * Parcelable Gson model of one session, with every field nullable and mapped from the JSON key
 * named in its annotation. The no-argument constructor sets all eight fields to null, which gives
 * Gson and other callers an empty instance.
 */
package sessions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionInfoResponse(
  @SerializedName("session_id") val sessionId: Int?,
  @SerializedName("session_number") val sessionNumber: Int?,
  @SerializedName("session_group") val sessionGroup: String?,
  @SerializedName("session_date") val sessionDate: String?,
  @SerializedName("origin") val sessionOrigin: String?,
  @SerializedName("id") val id: String?,
  @SerializedName("session_name") val sessionName: Int?,
  @SerializedName("date") val date: String?
): Parcelable {
  constructor(): this(
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
  )
}
