/*
 * Wraps resting heart rate readings in a list under the "data" key, so one request carries
 * several.
 */
package health.restingheartrate

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateRestingHeartRateRequestBody(
    @SerializedName("data") private val data: List<RestingHeartRateRequestBody>
) : Parcelable
