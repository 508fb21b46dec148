/*
 * Wraps a NavRoute into a compose-route navigation direction, either through extension functions
 * or through an object that forwards to them.
 */
package app.navigation18

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.navigation18.NavDirection.NavigateToComposeRouteDirection

fun NavRoute.create(
    navOptions: NavOptions? = null,
    toCloseCurrentRoute: Boolean = false
): NavigateToComposeRouteDirection = NavigateToComposeRouteDirection(
    this, navOptions, toCloseCurrentRoute
)

/**
 * Unlike create, this passes a built but empty NavOptions instead of null, so the direction always
 * carries a non-null options object.
 */
fun NavRoute.createDefault(): NavigateToComposeRouteDirection =
    create(navOptions = navOptions { }, toCloseCurrentRoute = false)

/**
 * Object form of the two builders above, as the view models call them
 * (`TransitionFactory.create(route)`).
 */
object TransitionFactory {
    fun create(
        route: NavRoute,
        navOptions: NavOptions? = null,
        toCloseCurrentRoute: Boolean = false
    ): NavigateToComposeRouteDirection = route.create(navOptions, toCloseCurrentRoute)

    fun createDefault(route: NavRoute): NavigateToComposeRouteDirection = route.createDefault()
}
