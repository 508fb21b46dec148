/*
 * Shared navigation target that opens an activity on path "favorite" with a slide-in-from-right
 * faded transition.
 */
package app.sessions3

import app.navigation18.NavDirection
import app.navigation18.PageTransition

val favoriteSection: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
    com.talratix.guarda.R.string.deeplink_scheme, 2131960275,
    listOf("favorite"),
    animationType = PageTransition.SlideInFromRightFadedTransition
)
