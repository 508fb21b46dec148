package telrevio

import k9.b_2

/**
 * Parsed from the JSON string stored under visionAINotSupportedInjuryAreas.
 */
data class VisionAINotSupportedInjuryAreas(
    @b_2("injury_area")
    val injuryArea: List<String>
)
