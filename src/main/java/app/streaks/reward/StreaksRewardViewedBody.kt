/*
 * Gson request body carrying two nullable strings under the snake_case keys given by
 * @SerializedName.
 */
package app.streaks.reward

import com.google.gson.annotations.SerializedName

data class StreaksRewardViewedBody(
    @SerializedName("program_unblocked_intro_viewed_at") private val programUnblockedViewedAt: String?,
    @SerializedName("streak_explanation_viewed_at") private val streakExplanationViewedAt: String?
)
