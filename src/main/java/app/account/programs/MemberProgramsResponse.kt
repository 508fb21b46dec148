/*
 * Gson-mapped programs info response listing the member's active programs and those they are
 * eligible for, parcelable for passing between components.
 */
package app.account.programs

import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberProgramsResponse(
    @SerializedName("active_programs") val activePrograms: List<String>,
    @SerializedName("eligible_for") val eligibleFor: List<String>
): ErrorResponse(), Parcelable
