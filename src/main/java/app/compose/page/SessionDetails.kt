/*
 * Serializable navigation route for session details; every argument has a default, so
 * SessionDetails() builds it with none.
 */
package app.compose.page

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class SessionDetails(
    val sessionId: String? = null,
    val sessionNumber: Int? = null,
    val upcomingSession: Boolean = false,
    val hasUpcomingSession: Boolean = false,
) : NavRoute()
