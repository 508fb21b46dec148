package app.player2

import a1.i_2
import calendar.PreviewContentDispatcher

internal object VideoPlayerLambdas {
    /**
     * Built once on first access of the object, then shared.
     */
    val overlayContent: i_2 = i_2(-104251119, PreviewContentDispatcher(
        2), false)
}
