/*
 * Declares a parameterless serializable navigation route as a singleton NavRoute object.
 */
package app.navigation9

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object SerializableRoute : NavRoute()
