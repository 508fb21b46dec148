/*
 * Collects the navigation directions for the session flow, as fixed values plus a lookup by name.
 * Activity directions combine the shared deeplink scheme resource with a host resource, and each
 * of them sets toCloseActivity. routeFor builds a new direction on every call, while the
 * properties are created once with the object.
 */
package app.nav.screens

import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.NavDirection.NavigateToRouteDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R

/**
 * Navigation directions used by the session routes.
 */
object SessionRoutes {

    val defaultConfig = NavDirection.FinishActivity

    /**
     * This closes the current activity, and the flags value is passed through unchanged.
     */
    val timerRoute = NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960167,
        toCloseActivity = true,
        flags = 603979776,
    )
    /**
     * This has the same shape as routeFor's sessionPhoenix entry, but with another host resource
     * and a slide in from the left instead of the right.
     */
    val phoenixRoute = NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960204,
        toCloseActivity = true,
        animationType = PageTransition.SlideInFromLeftFadedTransition
    )
    /**
     * routeFor("sessionTimerRoute") falls to its else branch and yields a direction with this same
     * route string.
     */
    val sessionTimerRoute = NavigateToRouteDirection(route = "sessionTimerRoute")

    /**
     * Maps a session route name to its direction; unknown names navigate to the route itself.
     */
    fun routeFor(route: String): NavDirection = when (route) {
        "sessionPhoenix" -> {
            NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = 2131960152,
                toCloseActivity = true,
                animationType = PageTransition.SlideInFromRightFadedTransition
            )
        }
        "sessionMediaRotatePhoneRoute",
        "sessionMediaRoute" -> {
            // Both media route names map to the same host resource and transition, so they yield
            // equal directions.
            NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = 2131960200,
                toCloseActivity = true,
                animationType = PageTransition.SlideInFromRightFadedTransition
            )
        }
        else -> NavigateToRouteDirection(route = route)
    }
}
