package navcommand

import app.navigation18.NavDirection
import app.navigation18.NavRoute

/** Directions to the session's compose routes. */
object NavCommands {
    fun navigateTo(route: NavRoute): NavDirection = NavDirection.NavigateToComposeRouteDirection(route, null, false)
}
