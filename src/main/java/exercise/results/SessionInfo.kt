/*
 * Flat summary of one session; each property defaults to zero or an empty string, so callers can
 * pass any subset.
 */
package exercise.results

data class SessionInfo(
    val sessionId: Int = 0,
    val sessionNumber: Int = 0,
    val sessionGroup: String = "",
    val sessionDate: String = "",
    val sessionOrigin: String = "",
    val id: String = "",
    val sessionName: Int = 0,
    val date: String = "",
    val dateFormatted: String = ""
)
