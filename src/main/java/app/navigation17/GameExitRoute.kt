package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/**
 * Exiting the game
 */
@Serializable
internal object GameExitRoute : NavRoute()
