/*
 * A Parcelable Gson response carrying the "vaginal_anatomy" value as a String, null when that key
 * is missing.
 */
package app.enrollment4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentZalmeZaDataResponse(
    @SerializedName("vaginal_anatomy")
    val zalmeZa: String? = null,
) : Parcelable
