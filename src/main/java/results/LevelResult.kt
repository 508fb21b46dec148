package results

/** The level a member reached on one condition of an exercise, as the results upload sends it. */
data class LevelResult(
    val level: String,
    val enabled: Boolean,
    val type: String,
    val value: Float,
    val condition: String,
    val target: Float,
)
