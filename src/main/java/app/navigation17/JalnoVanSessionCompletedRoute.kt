/*
 * Serializable navigation route with no arguments, as a single shared data object.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data object JalnoVanSessionCompletedRoute : NavRoute()
