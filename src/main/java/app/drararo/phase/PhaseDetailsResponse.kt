/*
 * Wraps the single phase object found under the JSON key phase, and is Parcelable so it can be
 * passed between components.
 */
package app.drararo.phase

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhaseDetailsResponse(
    @SerializedName("phase") val phase: PhaseDetailsContentResponse
) : Parcelable
