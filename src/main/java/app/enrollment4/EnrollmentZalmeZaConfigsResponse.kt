/*
 * A Parcelable Gson response holding an optional EnrollmentConfigResponse read from the
 * "vaginal_anatomy" key, left null when that key is absent.
 */
package app.enrollment4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import enrollment.response.EnrollmentConfigResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentZalmeZaConfigsResponse(
    @SerializedName("vaginal_anatomy")
    val zalmeZa: EnrollmentConfigResponse? = null,
) : Parcelable
