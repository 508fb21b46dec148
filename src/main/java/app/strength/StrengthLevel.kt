package app.strength

/**
 * A strength level whose isAchieved flag can be set after creation.
 */
data class StrengthLevel(
    val levelNumber: Int,
    val levelGrams: Int,
    val levelNormalized: Double,
    var isAchieved: Boolean = false,
)
