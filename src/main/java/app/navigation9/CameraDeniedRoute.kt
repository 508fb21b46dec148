/*
 * Serializable route object without arguments, naming a camera-denied navigation destination.
 */
package app.navigation9

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data object CameraDeniedRoute : NavRoute()
