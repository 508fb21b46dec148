package journey.ui

/**
 * String resource ids for the two renravo prompts, one set per unit type.
 */
data class DraraRoStrings(
    val startRenravo: Int,
    val completeRenravo: Int,
)
