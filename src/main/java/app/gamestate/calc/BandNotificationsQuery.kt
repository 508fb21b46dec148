/*
 * Puts two unrelated operations behind one untyped function so it can be passed where an (Any?) ->
 * Any? is expected. The constructor's mode picks the private overload, and the argument is cast to
 * that overload's type, so an argument of the wrong type throws ClassCastException. The database
 * path prepares a statement, binds sessionId, maps each row to a BandNotificationEntity and closes
 * the statement in a finally block.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.notification.BandNotificationEntity
import app.session.event.SessionEventWindow

class BandNotificationsQuery(private val sessionId: String, private val mode: Int) : (Any?) -> Any? {
    // Mode 0 computes the average tilt metric; any other mode reads band notifications newer than the stored value.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as SQLiteConnection)
        }

    private operator fun invoke(dbConnection: SQLiteConnection): List<BandNotificationEntity> {
        val statement =
            dbConnection.prepare(
                """
        SELECT * 
        FROM band_notification 
        WHERE 
            readAt > ? 
        ORDER BY readAt ASC
    """,
            )
        return try {

            // The only placeholder is the readAt lower bound, so sessionId is compared as text
            // against readAt.
            statement.bindText(1, sessionId)

            // Column positions are looked up by name once, before stepping; a missing column
            // throws before any row is read.
            val _columnIndexOfReadAt = getColumnIndexOrThrow(statement, "readAt")
            val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            val _columnIndexOfUtcOffset = getColumnIndexOrThrow(statement, "utcOffset")

            val _result = mutableListOf<BandNotificationEntity>()

            // Rows arrive in ascending readAt order, and the list keeps that order; with no
            // matching rows the loop never runs and an empty list is returned.
            while (statement.step()) {
                val _item =
                    BandNotificationEntity(
                        readAt = statement.getText(_columnIndexOfReadAt),
                        type = statement.getText(_columnIndexOfType),
                        source = statement.getText(_columnIndexOfSource),
                        utcOffset = statement.getText(_columnIndexOfUtcOffset),
                    )

                _result += _item
            }

            _result
        } finally {
            // Closing in finally releases the statement even when binding, lookup or a getter
            // throws.
            statement.close()
        }
    }

    private operator fun invoke(
        metricStore: SessionEventWindow
    ): Metric {
        // average() on an empty event list yields NaN rather than throwing.
        return Metric(
            sessionId,
            "v1",
            value = metricStore.eventsAfterLast().map { it.tilt }.average()
        )
    }
}
