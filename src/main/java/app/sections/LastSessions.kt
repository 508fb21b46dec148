/*
 * Holds an optional list of past sessions and an optional upcoming session.
 */
package app.sections

data class LastSessions(
    val sessions: List<LastSession>? = null,
    val upcomingSession: UpcomingSession? = null
)
