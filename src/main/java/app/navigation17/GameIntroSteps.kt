/*
 * Serializable NavRoute for the game intro steps, carrying the isFirstSession flag.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal data class GameIntroSteps(val isFirstSession: Boolean) : NavRoute()
