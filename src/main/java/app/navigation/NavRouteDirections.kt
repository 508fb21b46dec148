package app.navigation

import androidx.navigation.navOptions
import app.navigation18.NavDirection
import app.navigation18.NavRoute

/**
 * Opens this route in the screen's own nav host; with [clearBackStack] the routes before it are
 * dropped (the nav host's graph, id 0, is popped), so back leaves the screen.
 */
fun NavRoute.asNavDirection(clearBackStack: Boolean = false): NavDirection.NavigateToComposeRouteDirection =
    NavDirection.NavigateToComposeRouteDirection(
        this,
        if (clearBackStack) navOptions { popUpTo(0) { inclusive = true } } else null,
        false,
    )
