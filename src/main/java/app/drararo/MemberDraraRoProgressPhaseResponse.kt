/*
 * Gson model for one entry of a phase list: its type, done value, weight, and whether the phase is
 * achieved or locked.
 */
package app.drararo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberDraraRoProgressPhaseResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("done") val donePercentage: Float = 0F,
    @SerializedName("weight") val weight: Float = 0F,
    @SerializedName("achieved") val achieved: Boolean = false,
    @SerializedName("locked") val locked: Boolean = false,
) : Parcelable
