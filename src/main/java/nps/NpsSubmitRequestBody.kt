/*
 * Holds one NPS submission; Gson serializes each field under the snake_case name set by its
 * SerializedName annotation.
 */
package nps

import com.google.gson.annotations.SerializedName

data class NpsSubmitRequestBody(
    @SerializedName("recommendation_level")
    val recommendationLevel: Int,
    @SerializedName("description")
    val description: String?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("allows_feedback_use")
    val allowsFeedbackUse: Boolean
    )
