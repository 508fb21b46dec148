/*
 * One star step: its points, its percentage threshold and whether progress has reached it.
 */
package app.whiteboard

data class Segment(
    val isAchieved: Boolean,
    val total: Int,
    val mark: Float
)
