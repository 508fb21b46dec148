/*
 * Parcelable wrapper for a nullable list of area and symptom pairs, read from JSON "pain_areas".
 */
package enrollment.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentPainAreasDataResponse(
    @SerializedName("pain_areas")
    val painAreas: List<PainAreaResponse>?,
) : Parcelable
