/*
 * Argument-free serializable navigation route; as a data object it has one instance.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data object LorraLiaWelsaRoScreen : NavRoute()
