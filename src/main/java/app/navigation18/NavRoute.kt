package app.navigation18

import kotlinx.serialization.Serializable

/**
 * Base of the type-safe Compose destinations: each screen's route is a serializable subclass, and
 * a NavigateToComposeRouteDirection carries one to the NavController.
 */
@Serializable
abstract class NavRoute
