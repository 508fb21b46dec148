/*
 * Parcelable model holding two option lists, one for symptoms and one for pain areas.
 */
package enrollment.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentPainAreasConfigsResponse(
    @SerializedName("symptoms")
    val symptoms: KeyOptions,

    @SerializedName("pain_areas")
    val painAreas: KeyOptions,
) : Parcelable
