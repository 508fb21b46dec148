/*
 * Serializable NavRoute for the current game, carrying one flag, isRetryPodSession.
 */
package app.navigation17

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
internal data class CurrentGameRoute(
    val isRetryPodSession: Boolean,
) : NavRoute()
