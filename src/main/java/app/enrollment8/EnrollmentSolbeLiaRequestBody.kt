package app.enrollment8

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of the therapist selection post: the chosen therapist and the step version.
 */
@Parcelize
data class EnrollmentSolbeLiaRequestBody(
    @SerializedName("data") val data: EnrollmentSolbeLiaDataResponse,
    @SerializedName("version") val version: Int
) : Parcelable
