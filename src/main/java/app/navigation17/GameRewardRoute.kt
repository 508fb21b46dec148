/*
 * Argument-free serializable NavRoute object for the game reward step.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object GameRewardRoute : NavRoute()
