package exercise.results

/**
 * Plain unvalidated pair, e.g. Stars(3, 5); value is not clamped to max.
 */
data class Stars(val value: Int, val max: Int)
