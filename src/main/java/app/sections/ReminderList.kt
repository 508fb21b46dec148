package app.sections

/**
 * The home feed's session history (section "sessions_history"): the member's past sessions with
 * their performance, in the order the server sends them. Null when the section carries no list.
 */
data class ReminderList(
    val sessions: List<SessionPerformance>?
)
