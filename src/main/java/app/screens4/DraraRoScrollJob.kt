/*
 * Animates the vertical timeline toward a stored target y, adjusted by a calendar height and by
 * half the height difference between a date tile and a strip. A target y of exactly 0 skips the
 * scroll.
 */
package app.screens4

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

suspend fun DraraRoScrollJob(
    journeyScrollTarget: MutableState<Offset>,
    verticalTimelineScrollState: ScrollState,
    calendarHeight: MutableState<Offset>,
    dateTileSize: MutableState<IntSize>,
    stripSize: MutableState<IntSize>
) {
    val targetJourneyY = journeyScrollTarget.value.y

    if (targetJourneyY != 0f) {
        val targetAbsoluteY = targetJourneyY.toInt()
        val calendarHeightAdjustment = calendarHeight.value.y.toInt()
        val centeringAdjustment = (dateTileSize.value.height / 2) -
                (stripSize.value.height / 2)

        // For example, a target of 800, a calendar of 200, a tile of 60 and a strip of 40 give a
        // centering of 10 and a value of 590. The timeline then scrolls by 590 minus its current
        // value over 1000 ms.
        val newScrollValue = targetAbsoluteY -
                calendarHeightAdjustment -
                centeringAdjustment

        verticalTimelineScrollState.animateScrollBy(
            value = (newScrollValue - verticalTimelineScrollState.value).toFloat(),
            animationSpec = tween(1000)
        )
    }
}
