package results

/** One repetition of an exercise, as the results upload sends it. */
data class RepetitionResult(
    val state: String,
    val score: Float,
    val index: Int,
    val level: Float,
    val feedback: String?,
)
