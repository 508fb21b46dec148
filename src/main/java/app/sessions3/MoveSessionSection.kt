package app.sessions3

import app.navigation18.NavDirection
import app.navigation18.PageTransition

/**
 * Built on each call, so the session id becomes the destination's only route segment.
 */
fun moveSessionDirection(moveSessionId: String): NavDirection.Destination =
    NavDirection.Destination(
        2131960282,
        listOf(moveSessionId),
        null,
        singleTop = true,
        transition = PageTransition.SlideInFromRightFadedTransition
    )
