package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/**
 * Pause screen
 */
@Serializable
internal object GamePausedRoute : NavRoute()
