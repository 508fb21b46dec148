/*
 * Holds one shared default navigation direction: open an activity for a result, animated with a
 * slide-in-from-right faded transition, tagged with a string resource.
 */
package app.navigation.routes4

import com.talratix.guarda.R
import app.navigation18.NavDirection.NavigateToActivityForResultDirection
import app.navigation18.PageTransition.SlideInFromRightFadedTransition

/**
 * Default navigation direction.
 */
internal object RouteDefaults {
    val DefaultConfig = NavigateToActivityForResultDirection(
        hostResource = R.string.default_interaction_failure,
        animationType = SlideInFromRightFadedTransition
    )
}
