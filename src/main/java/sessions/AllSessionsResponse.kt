/*
 * Parcelable Gson model holding the list of sessions under the "sessions" key.
 */
package sessions

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllSessionsResponse(
  @SerializedName("sessions")
  val sessions: List<SessionInfoResponse>
): Parcelable
