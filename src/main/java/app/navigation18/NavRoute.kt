package app.navigation18

import kotlinx.serialization.Serializable

/**
 * Base of the type-safe Compose destinations: each screen's route is a serializable subclass, and
 * a NavigateToComposeRouteDirection carries one to the NavController.
 */
@Serializable
abstract class NavRoute

/** Opens this route in the screen's own nav host, on top of the current one. */
fun NavRoute.navigateTo(): NavDirection.NavigateToComposeRouteDirection =
    NavDirection.NavigateToComposeRouteDirection(this, null, false)
