package app.model3

/**
 * A workout's star rules: [max] stars in all, [bonus] extra, [perExercise] per exercise, each
 * exercise split into [segments] segments worth [perSegment] each.
 */
data class StarSystem(
    val max: Int,
    val bonus: Int?,
    val perSegment: Int,
    val perExercise: Int,
    val segments: Int,
)
