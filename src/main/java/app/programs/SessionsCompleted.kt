/*
 * Pairs an integer session count with description text; no range is checked.
 */
package app.programs

data class SessionsCompleted(val numberOfSessions: Int, val description: String)
