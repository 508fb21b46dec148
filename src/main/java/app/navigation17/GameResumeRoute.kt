/*
 * Argument-free serializable NavRoute object for resuming the game.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal object GameResumeRoute : NavRoute()
