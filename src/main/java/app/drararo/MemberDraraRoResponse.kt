/*
 * Gson model for the care_journey object: current phase key and name, next milestone name, the
 * phase list and the user block. It also extends OrderedErrorResponse, passing null to its
 * constructor.
 */
package app.drararo

import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberDraraRoResponse(
    @SerializedName("current_phase") val currentPhase: String? = null,
    @SerializedName("current_phase_name") val currentPhaseName: String? = null,
    @SerializedName("next_milestone_name") val nextMilestoneName: String? = null,
    @SerializedName("phases") val phases: List<MemberDraraRoProgressPhaseResponse>? = null,
    @SerializedName("user") val user: MemberDraraRoProgressUserResponse? = null,
) : Parcelable, OrderedErrorResponse(null)
