/*
 * Wraps a mutable ArrayList of SessionInfo entries in one value.
 */
package exercise.results

data class SessionsContainer(
    val sessionInfoList: ArrayList<SessionInfo>
)
