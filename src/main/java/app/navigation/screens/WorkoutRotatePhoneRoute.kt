/*
 * Serializable rotate-phone route carrying a session id and a deep-link host value.
 */
package app.navigation.screens

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutRotatePhoneRoute(
    val sessionId: String,
    val deeplinkHost: Int,
) : NavRoute() {
    /**
     * Defaults are an empty session id and a host of -1.
     */
    constructor() : this("", -1)
}
