/*
 * Serializable route with no arguments; one instance serves every use.
 */
package app.navigation.compose

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object SerializableObjectRoute : NavRoute()
