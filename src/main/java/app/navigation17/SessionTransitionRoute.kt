/*
 * Argument-free navigation route declared as one serializable object.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data object SessionTransitionRoute : NavRoute()
