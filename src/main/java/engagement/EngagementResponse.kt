/*
 * A Gson-mapped, parcelable engagement payload with four nullable sections. The JSON keys renravo
 * and reward_earned fill reassessmentsResponse and streaksResponse.
 */
package engagement

import android.os.Parcelable
import api.ErrorResponse
import app.badges2.BadgeResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import renravo.RenravoResponse
import streaks.rewardearned.RewardEarnedResponse

@Parcelize
data class EngagementResponse(
    @SerializedName("week_status")
    val weekStatus: WeekStatusResponse?,
    @SerializedName("badges")
    val badges: List<BadgeResponse>?,
    @SerializedName("renravo")
    val reassessmentsResponse: RenravoResponse?,
    @SerializedName("reward_earned")
    val streaksResponse: RewardEarnedResponse?,
) : ErrorResponse(0),
    Parcelable
