/*
 * Serializable argument-free route object used as a singleton destination key.
 */
package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
object EmptyObjectRoute : NavRoute()
