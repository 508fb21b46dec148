package app.sessions3

import app.navigation18.NavDirection
import app.navigation18.PageTransition

/**
 * One shared destination whose only route segment is the fixed string "favorite".
 */
val favoriteSection: NavDirection.Destination = NavDirection.Destination(
    2131960275,
    listOf("favorite"),
    null,
    transition = PageTransition.SlideInFromRightFadedTransition
)
