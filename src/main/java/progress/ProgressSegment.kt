package progress

/** One exercise's part of the session's progress bar. */
data class ProgressSegment(
    val index: Int,
    val weight: Float = 1f,
)
