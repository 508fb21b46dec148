package app.streaks.reward

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON keys are fixed by the annotations, so renaming the properties leaves the payload
 * unchanged.
 */
data class StreaksRewardViewedBody(
    @JsonField("program_unblocked_intro_viewed_at") private val programUnblockedViewedAt: String?,
    @JsonField("streak_explanation_viewed_at") private val streakExplanationViewedAt: String?
)
