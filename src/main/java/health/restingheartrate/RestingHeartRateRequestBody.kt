/*
 * Holds one resting heart rate reading, serialized by Gson under snake_case keys; the source and
 * session id may be null.
 */
package health.restingheartrate

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestingHeartRateRequestBody(
    @SerializedName("read_date") private val date: String,
    @SerializedName("value") private val value: Int,
    @SerializedName("source") private val source: String?,
    @SerializedName("session_uuid") private val sessionId: String?,
) : Parcelable
