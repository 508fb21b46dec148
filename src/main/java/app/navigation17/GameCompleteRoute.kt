/*
 * Argument-free serializable NavRoute object for game completion, shared as one instance.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object GameCompleteRoute : NavRoute()
