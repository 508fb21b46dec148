package app.enrollment8

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The therapist picked on the therapist selection step.
 */
@Parcelize
data class EnrollmentSolbeLiaDataResponse(
    @SerializedName("therapist_id") val therapistId: Int
) : Parcelable
