package app.strength

/**
 * actualTargetValue defaults to targetValue, and the flags, sparkle distance and shrink scale are
 * vars that can change after creation.
 */
data class Target(
    val targetValue: Double?, // the target value needed to be achieved
    val actualTargetValue: Double? = targetValue,
    var isAchievable: Boolean = false,
    var isAchieved: Boolean = false,
    var isHitButNotAchieved: Boolean = false,
    var hasPassed: Boolean = false,
    var sparkleCurrentDistance: Float = 0f,
    var shrinkScale: Float = 1f,
)
