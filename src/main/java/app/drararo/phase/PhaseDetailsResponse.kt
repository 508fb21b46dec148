package app.drararo.phase

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires the nested phase type to be Parcelable as well.
 */
@Parcelize
data class PhaseDetailsResponse(
    @b_2("phase") val phase: PhaseDetailsContentResponse
) : Parcelable
