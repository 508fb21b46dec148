/*
 * JSON shape listing injury areas as strings under the injury_area key.
 */
package telrevio

import com.google.gson.annotations.SerializedName

data class VisionAINotSupportedInjuryAreas(
    @SerializedName("injury_area")
    val injuryArea: List<String>
)
