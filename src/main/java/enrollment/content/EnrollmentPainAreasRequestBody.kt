/*
 * Parcelable body that pairs the pain-area data with an integer version, serialized under "data"
 * and "version".
 */
package enrollment.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentPainAreasRequestBody(
    @SerializedName("data")
    val data: EnrollmentPainAreasDataResponse,

    @SerializedName("version")
    val version: Int,
) : Parcelable
