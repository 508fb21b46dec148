/*
 * Argument-free serializable NavRoute object for the game loading step.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object GameLoadingRoute : NavRoute()
