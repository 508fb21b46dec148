package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/**
 * Session complete screen
 */
@Serializable
internal data object LorraLiaSessionComplete : NavRoute()
