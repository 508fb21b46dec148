/*
 * Combines two Unit signals into a single Unit, ignoring both inputs.
 */
package app.dashboard.ui

class UnreadMessagesCombiner {
    suspend fun combine(first: Unit, second: Unit): Unit = Unit
}
