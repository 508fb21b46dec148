/*
 * Pairs two actions: deleting one move_workout_session row keyed by the stored sessionId, and
 * computing average tilt over all events in the window. Mode selects which private overload gets
 * the cast argument.
 */
package app.gamestate.calc

import androidx.sqlite.SQLiteConnection
import app.session.event.SessionEventWindow
import threadsafe.runBlockingToList

class DeleteWorkoutSessionTransaction(private val sessionId: String, private val mode: Int) :
    (Any?) -> Any? {
    // Mode 0 computes the average tilt metric; any other mode deletes the session row.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as SQLiteConnection)
        }

    private operator fun invoke(context: SessionEventWindow): Metric =
        Metric(
            sessionId,
            "v1",
            value = context.events.runBlockingToList().map { it.tilt }.average(),
        )

    private operator fun invoke(p1: SQLiteConnection) {
        val statement = p1.prepare("DELETE FROM move_workout_session WHERE id=?")
        try {
            statement.bindText(1, sessionId)
            // One step runs the DELETE; if no row matches, nothing is deleted, and the overload
            // returns Unit in both cases.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
