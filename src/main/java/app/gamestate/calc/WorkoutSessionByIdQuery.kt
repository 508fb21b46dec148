/*
 * Either loads one move_workout_session row by id into a WorkoutSessionEntity or computes the
 * population standard deviation of tilt over the window's eventsAfterLast. The private primary
 * constructor takes the mode. The sessionId-only constructor selects the metric, and the one with
 * a WorkoutSessionDaoImpl selects the query. The query path prepares a statement, binds the id,
 * resolves every column index by name, reads at most one row, and closes the statement in finally.
 * It returns null when no row matches.
 */
package app.gamestate.calc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import guarda.data.converters.Converters
import app.session.event.SessionEventWindow
import java.util.Date
import linearequation.Statistics

class WorkoutSessionByIdQuery private constructor(private val mode: Int, private val sessionId: String) :
    (Any?) -> Any? {
    constructor(sessionId: String) : this(0, sessionId)

    constructor(
        sessionId: String,
        dao: WorkoutSessionDaoImpl
    ) : this(1, sessionId)

    // Mode 0 computes the tilt deviation metric; any other mode reads the session with the stored id.
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> invoke(p1 as SessionEventWindow)
            else -> invoke(p1 as SQLiteConnection)
        }

    private operator fun invoke(p1: SQLiteConnection): WorkoutSessionEntity? {
        val statement = p1.prepare(
            """
                SELECT * 
                FROM move_workout_session 
                WHERE id = ?
            """
        )
        return try {
            // The id is bound as text to the single placeholder; binding has to happen before the
            // first step.
            statement.bindText(1, sessionId)
            // Every column index is resolved by name up front. If the result set lacks any one of
            // these columns, getColumnIndexOrThrow throws before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfWeek = getColumnIndexOrThrow(statement, "week")
            val _columnIndexOfYear = getColumnIndexOrThrow(statement, "year")
            val _columnIndexOfDay = getColumnIndexOrThrow(statement, "day")
            val _columnIndexOfPatientId = getColumnIndexOrThrow(statement, "patientId")
            val _columnIndexOfActivityType = getColumnIndexOrThrow(statement, "activityType")
            val _columnIndexOfPrescriptionUuid =
                getColumnIndexOrThrow(statement, "prescriptionUuid")
            val _columnIndexOfInternalName = getColumnIndexOrThrow(statement, "internalName")
            val _columnIndexOfCalories = getColumnIndexOrThrow(statement, "calories")
            val _columnIndexOfCompleted = getColumnIndexOrThrow(statement, "completed")
            val _columnIndexOfDurationInSeconds =
                getColumnIndexOrThrow(statement, "durationInSeconds")
            val _columnIndexOfStartedAt = getColumnIndexOrThrow(statement, "startedAt")
            val _columnIndexOfEndedAt = getColumnIndexOrThrow(statement, "endedAt")
            val _columnIndexOfExerciseCount = getColumnIndexOrThrow(statement, "exerciseCount")
            val _columnIndexOfIsDemo = getColumnIndexOrThrow(statement, "isDemo")
            val _columnIndexOfIsUnplanned = getColumnIndexOrThrow(statement, "isUnplanned")
            val _columnIndexOfIsFavorite = getColumnIndexOrThrow(statement, "isFavorite")
            val _columnIndexOfStartedBy = getColumnIndexOrThrow(statement, "startedBy")
            val _columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
            // Four columns use snake_case names (session_type, protocol_item_id, edit_reason,
            // activity_name) while the entity properties use camelCase, so these names must match
            // the table, not the properties.
            val _columnIndexOfSessionType = getColumnIndexOrThrow(statement, "session_type")
            val _columnIndexOfProtocolItemId = getColumnIndexOrThrow(statement, "protocol_item_id")
            val _columnIndexOfEditReason = getColumnIndexOrThrow(statement, "edit_reason")
            val _columnIndexOfActivityName = getColumnIndexOrThrow(statement, "activity_name")
            // Stays null unless step finds a row.
            var _result: WorkoutSessionEntity? = null
            // Only the first row is read; any further rows with the same id would be ignored.
            if (statement.step()) {
                val _tmpId: String
                _tmpId = statement.getText(_columnIndexOfId)
                val _tmpWeek: Int
                // Integer columns are read as Long and narrowed with toInt, which keeps the low 32
                // bits; for example, a stored week of 12 becomes 12.
                _tmpWeek = statement.getLong(_columnIndexOfWeek).toInt()
                val _tmpYear: Int
                _tmpYear = statement.getLong(_columnIndexOfYear).toInt()
                val _tmpDay: Int
                _tmpDay = statement.getLong(_columnIndexOfDay).toInt()
                val _tmpPatientId: Int
                _tmpPatientId = statement.getLong(_columnIndexOfPatientId).toInt()
                // Nullable columns are checked with isNull first, so a NULL becomes null instead
                // of the getter's default value.
                val _tmpActivityType: String?
                if (statement.isNull(_columnIndexOfActivityType)) {
                    _tmpActivityType = null
                } else {
                    _tmpActivityType = statement.getText(_columnIndexOfActivityType)
                }
                val _tmpPrescriptionUuid: String
                // prescriptionUuid and internalName are read without a null check, matching the
                // entity's non-null String parameters.
                _tmpPrescriptionUuid = statement.getText(_columnIndexOfPrescriptionUuid)
                val _tmpInternalName: String
                _tmpInternalName = statement.getText(_columnIndexOfInternalName)
                val _tmpCalories: Int?
                if (statement.isNull(_columnIndexOfCalories)) {
                    _tmpCalories = null
                } else {
                    // A NULL calories value stays null rather than 0, so unknown and zero stay
                    // distinct.
                    _tmpCalories = statement.getLong(_columnIndexOfCalories).toInt()
                }
                val _tmpCompleted: Boolean
                val _tmp: Int
                _tmp = statement.getLong(_columnIndexOfCompleted).toInt()
                // SQLite stores booleans as integers, and any nonzero value counts as true: stored
                // 1 or 2 give true, stored 0 gives false.
                _tmpCompleted = _tmp != 0
                val _tmpDurationInSeconds: Int?
                if (statement.isNull(_columnIndexOfDurationInSeconds)) {
                    _tmpDurationInSeconds = null
                } else {
                    // A NULL duration stays null, so an unknown duration is distinct from 0
                    // seconds.
                    _tmpDurationInSeconds = statement.getLong(_columnIndexOfDurationInSeconds).toInt()
                }
                val _tmpStartedAt: Date
                val _tmp_1: Long?
                if (statement.isNull(_columnIndexOfStartedAt)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = statement.getLong(_columnIndexOfStartedAt)
                }
                // startedAt is required. A NULL column, or a null result from
                // Converters.fromTimestamp, fails checkNotNull with IllegalStateException and
                // aborts the read, and finally then closes the statement.
                val _tmp_2: Date? = Converters.fromTimestamp(_tmp_1)
                _tmpStartedAt = checkNotNull(_tmp_2) {
                    "Expected NON-NULL 'java.util.Date', but it was NULL."
                }
                val _tmpEndedAt: Date?
                val _tmp_3: Long?
                if (statement.isNull(_columnIndexOfEndedAt)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = statement.getLong(_columnIndexOfEndedAt)
                }
                // endedAt may stay null, so the converted value is passed on unchecked; a session
                // row without an end time still loads.
                _tmpEndedAt = Converters.fromTimestamp(_tmp_3)
                val _tmpExerciseCount: Int?
                if (statement.isNull(_columnIndexOfExerciseCount)) {
                    _tmpExerciseCount = null
                } else {
                    // exerciseCount follows the same NULL-to-null rule as calories and
                    // durationInSeconds.
                    _tmpExerciseCount = statement.getLong(_columnIndexOfExerciseCount).toInt()
                }
                val _tmpIsDemo: Boolean
                val _tmp_4: Int
                _tmp_4 = statement.getLong(_columnIndexOfIsDemo).toInt()
                // isDemo, isUnplanned and isFavorite use the same nonzero-is-true rule as
                // completed.
                _tmpIsDemo = _tmp_4 != 0
                val _tmpIsUnplanned: Boolean
                val _tmp_5: Int
                _tmp_5 = statement.getLong(_columnIndexOfIsUnplanned).toInt()
                _tmpIsUnplanned = _tmp_5 != 0
                val _tmpIsFavorite: Boolean
                val _tmp_6: Int
                _tmp_6 = statement.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp_6 != 0
                // startedBy and the text columns after it are all optional and use the same
                // isNull-then-getText pattern.
                val _tmpStartedBy: String?
                if (statement.isNull(_columnIndexOfStartedBy)) {
                    _tmpStartedBy = null
                } else {
                    _tmpStartedBy = statement.getText(_columnIndexOfStartedBy)
                }
                val _tmpSource: String?
                if (statement.isNull(_columnIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = statement.getText(_columnIndexOfSource)
                }
                val _tmpSessionType: String?
                if (statement.isNull(_columnIndexOfSessionType)) {
                    _tmpSessionType = null
                } else {
                    _tmpSessionType = statement.getText(_columnIndexOfSessionType)
                }
                val _tmpProtocolItemId: String?
                if (statement.isNull(_columnIndexOfProtocolItemId)) {
                    _tmpProtocolItemId = null
                } else {
                    _tmpProtocolItemId = statement.getText(_columnIndexOfProtocolItemId)
                }
                val _tmpEditReason: String?
                if (statement.isNull(_columnIndexOfEditReason)) {
                    _tmpEditReason = null
                } else {
                    _tmpEditReason = statement.getText(_columnIndexOfEditReason)
                }
                val _tmpActivityName: String?
                if (statement.isNull(_columnIndexOfActivityName)) {
                    _tmpActivityName = null
                } else {
                    _tmpActivityName = statement.getText(_columnIndexOfActivityName)
                }
                // Named arguments bind each local to its entity property, so the mapping does not
                // depend on the order of the entity's constructor parameters.
                _result =
                    WorkoutSessionEntity(
                        id = _tmpId,
                        week = _tmpWeek,
                        year = _tmpYear,
                        day = _tmpDay,
                        patientId = _tmpPatientId,
                        activityType = _tmpActivityType,
                        prescriptionUuid = _tmpPrescriptionUuid,
                        internalName = _tmpInternalName,
                        calories = _tmpCalories,
                        completed = _tmpCompleted,
                        durationInSeconds = _tmpDurationInSeconds,
                        startedAt = _tmpStartedAt,
                        endedAt = _tmpEndedAt,
                        exerciseCount = _tmpExerciseCount,
                        isDemo = _tmpIsDemo,
                        isUnplanned = _tmpIsUnplanned,
                        isFavorite = _tmpIsFavorite,
                        startedBy = _tmpStartedBy,
                        source = _tmpSource,
                        sessionType = _tmpSessionType,
                        protocolItemId = _tmpProtocolItemId,
                        editReason = _tmpEditReason,
                        activityName = _tmpActivityName,
                    )
            }
            _result
        } finally {
            // The statement is closed whether the read returns an entity, returns null or throws.
            statement.close()
        }
    }

    /**
     * Same statistic as HeartRateListQuery's metric, but taken over eventsAfterLast instead of all
     * events.
     */
    private operator fun invoke(metricStore: SessionEventWindow): Metric {
        return Metric(
            sessionId,
            "v1",
            value = Statistics.populationStandardDeviation(metricStore.eventsAfterLast().map { it.tilt.toDouble() }),
        )
    }
}
