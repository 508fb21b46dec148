package app.drararo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields by reflection, so draraRo can still be null at runtime if the key is
 * missing. Its Kotlin type does not prevent that.
 */
@Parcelize
data class DraraRoMilestonesResponse(
    @SerializedName("care_journey") val draraRo: MemberDraraRoResponse,
    @SerializedName("initial_milestone") val initialMilestone: MilestoneResponse?,
    @SerializedName("final_milestone") val finalMilestone: MilestoneResponse?,
    @SerializedName("milestones_progress") val milestonesProgress: List<MilestonesProgressResponse>?,
) : Parcelable
