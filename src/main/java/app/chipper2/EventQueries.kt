/*
 * Runs transactions over a database connection. It declares a listenable query for pending events
 * of one cursor between two timestamps, labelled Chipper.sq:getPendingEvents.
 */
package app.chipper2

import app.database.Connection
import app.database.transaction.ListenableQuery
import app.database.transaction.TransacterImpl
import app.workout.feedback.MultiAction1

internal class EventQueries(driver: Connection) : TransacterImpl(driver) {

    private inner class PendingEventsQuery<T : Any>(
        val cursorId: String,
        val fromTimestamp: Long,
        val toTimestamp: Long,
        mapper: MultiAction1
    ) : ListenableQuery<T>(mapper) {
        override fun toString(): String = "Chipper.sq:getPendingEvents"
    }
}
