/*
 * Serializable singleton NavRoute, used as a type-safe destination without arguments.
 */
package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object  StartRoute : NavRoute()
