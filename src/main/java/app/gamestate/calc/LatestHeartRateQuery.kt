/*
 * Either fetches the most recent heart-rate row of one session or measures how long a
 * SessionEventWindow spans from its first to its last event. The constructor used fixes the mode:
 * sessionId alone selects the duration metric, and adding a WorkoutSessionDaoImpl selects the
 * query. The query result is nullable, so a session with no rows yields null rather than an error.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import guarda.data.converters.Converters
import app.session.event.SessionEventWindow
import java.util.Date
import threadsafe.runBlockingToList

class LatestHeartRateQuery private constructor(private val mode: Int, private val sessionId: String) :
    (Any?) -> Any? {
    constructor(sessionId: String) : this(0, sessionId)

    constructor(
        sessionId: String,
        dao: WorkoutSessionDaoImpl
    ) : this(1, sessionId)

    // Mode 0 computes the session duration metric; any other mode reads the latest heart rate.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as SQLiteConnection)
        }

    private operator fun invoke(p1: SQLiteConnection): WorkoutSessionHeartRateEntity? {
        // ORDER BY readAt DESC LIMIT 1 leaves at most one row, the one with the largest readAt.
        val statement = p1.prepare("SELECT * FROM move_workout_session_heart_rate WHERE sessionId=? ORDER BY readAt DESC LIMIT 1")
        return try {
            statement.bindText(1, sessionId)
            val _columnIndexOfSessionId = getColumnIndexOrThrow(statement, "sessionId");
            val _columnIndexOfHeartRate = getColumnIndexOrThrow(statement, "heartRate");
            val _columnIndexOfReadAt = getColumnIndexOrThrow(statement, "readAt");
            var _result: WorkoutSessionHeartRateEntity? = null;
            // One step is enough; when it returns false there is no row and _result stays null.
            if (statement.step()) {
                val _tmpSessionId: String
                _tmpSessionId = statement.getText(_columnIndexOfSessionId)
                val _tmpHeartRate: Int
                _tmpHeartRate = statement.getLong(_columnIndexOfHeartRate).toInt()
                val _tmpReadAt: Date
                val _tmp: Long?
                if (statement.isNull(_columnIndexOfReadAt)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(_columnIndexOfReadAt)
                }
                // A null Date here throws IllegalStateException; finally still closes the
                // statement.
                _tmpReadAt = checkNotNull(Converters.fromTimestamp(_tmp)) {
                    "Expected NON-NULL 'java.util.Date', but it was NULL."
                }
                _result =
                    WorkoutSessionHeartRateEntity(
                        sessionId = _tmpSessionId,
                        heartRate = _tmpHeartRate,
                        readAt = _tmpReadAt,
                    )
            }
            _result
        } finally {
            statement.close()
        }
    }

    private operator fun invoke(metricsStore: SessionEventWindow): Metric {
        val events = metricsStore.events

        // The value is the last event's timestamp minus the first's, in whatever unit timestamp
        // uses. For example, timestamps 1000 and 4500 give 3500.0, and a single event gives 0.0.
        // An empty event list makes first() or last() throw NoSuchElementException.
        return Metric(
            sessionId,
            "v1",
            value = (events.runBlockingToList().last().timestamp - events.runBlockingToList().first().timestamp).toDouble(),
        )
    }
}
