/*
 * Tracks one exercise's star segments and sums the points of the achieved ones.
 */
package app.whiteboard

data class ExerciseStar(
    val ref: String,
    val order: Int,
    val segments: List<Segment>,
    val total: Int
) {
    fun achievedMarks(): Int {
        return segments.sumOf { if (it.isAchieved) it.total else 0 }
    }
}
