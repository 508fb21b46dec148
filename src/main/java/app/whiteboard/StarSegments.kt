/*
 * Builds an exercise's evenly spaced star segments and defines the shared star-achievement video.
 */
package app.whiteboard

import app.media2.MediaUnit

object StarSegments {
    // Marks are evenly spaced percentages; the last one is exactly 100.
    fun createSegments(segments: Int, total: Int): ArrayList<Segment> {
        return (1..segments).map { star ->
            val mark = if (star == segments) 100f else 100f / segments * star
            Segment(total = total, isAchieved = false, mark = mark)
        }.toCollection(ArrayList())
    }

    val starAchievement = MediaUnit(
        id = "star",
        uri = "asset:///move/star_achieve.mp4"
    )
}
