/*
 * Either loads every heart-rate row of one session from move_workout_session_heart_rate or
 * computes the population standard deviation of tilt over all events in a SessionEventWindow. The
 * public constructors fix the mode: sessionId alone gives mode 0 for the metric, and adding a
 * WorkoutSessionDaoImpl gives mode 1 for the query. invoke casts its argument to match the mode.
 * The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import guarda.data.converters.Converters
import app.session.event.SessionEventWindow
import java.util.Date
import linearequation.Statistics
import threadsafe.runBlockingToList

class HeartRateListQuery private constructor(private val mode: Int, private val sessionId: String) :
    (Any?) -> Any? {
    constructor(sessionId: String) : this(0, sessionId)

    constructor(
        sessionId: String,
        dao: WorkoutSessionDaoImpl
    ) : this(1, sessionId)

    // Mode 0 computes the tilt deviation metric; any other mode reads all heart rates of the session.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as SQLiteConnection)
        }

    private operator fun invoke(p1: SQLiteConnection): List<WorkoutSessionHeartRateEntity> {
        val statement = p1.prepare("SELECT * FROM move_workout_session_heart_rate WHERE sessionId=?")
        return try {
            statement.bindText(1, sessionId)
            val _columnIndexOfSessionId = getColumnIndexOrThrow(statement, "sessionId");
            val _columnIndexOfHeartRate = getColumnIndexOrThrow(statement, "heartRate");
            val _columnIndexOfReadAt = getColumnIndexOrThrow(statement, "readAt");
            val _result = mutableListOf<WorkoutSessionHeartRateEntity>()
            while (statement.step()) {
                val _item: WorkoutSessionHeartRateEntity
                val _tmpSessionId: String
                _tmpSessionId = statement.getText(_columnIndexOfSessionId)
                val _tmpHeartRate: Int
                // heartRate is read as a Long and narrowed with toInt(), which keeps only the low
                // 32 bits of larger stored values.
                _tmpHeartRate = statement.getLong(_columnIndexOfHeartRate).toInt()
                val _tmpReadAt: Date
                val _tmp: Long?
                if (statement.isNull(_columnIndexOfReadAt)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(_columnIndexOfReadAt)
                }
                // A null Date from Converters.fromTimestamp fails checkNotNull with
                // IllegalStateException and ends the whole read; the finally block still closes
                // the statement.
                _tmpReadAt = checkNotNull(Converters.fromTimestamp(_tmp)) {
                    "Expected NON-NULL 'java.util.Date', but it was NULL."
                }
                _item =
                    WorkoutSessionHeartRateEntity(
                        sessionId = _tmpSessionId,
                        heartRate = _tmpHeartRate,
                        readAt = _tmpReadAt,
                    )
                _result += _item
            }
            _result
        } finally {
            statement.close()
        }
    }

    /**
     * runBlockingToList collects every event of the window first, then tilt is widened to Double
     * for Statistics.
     */
    private operator fun invoke(metricsStore: SessionEventWindow): Metric {
        // Standard deviation of tilt
        return Metric(
            sessionId,
            "v1",
            value = Statistics.populationStandardDeviation(metricsStore.events.runBlockingToList().map { it.tilt.toDouble() })
        )
    }
}
