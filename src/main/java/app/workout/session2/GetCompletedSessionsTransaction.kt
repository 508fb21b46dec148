/*
 * Reads every completed workout session for one patient in one year and week, and pairs each
 * session with its star entity. The query makes two passes over one prepared statement. In the
 * first pass it collects session ids into a map, then dao.loadStarsInto fills that map over the
 * same connection. After a reset, the second pass builds a WorkoutSessionEntity for each row and
 * looks up its star by id. Column indexes are resolved by name once, before either pass. The
 * statement is closed on every exit, including thrown errors.
 */
package app.workout.session2

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity
import guarda.data.converters.Converters

/**
 * Holds the three filter values bound into the query. The DAO is used only to load stars, and the
 * object is invoked with an open connection.
 */
class GetCompletedSessionsTransaction(
    private val year: Int,
    private val week: Int,
    private val patientId: Int,
    private val dao: WorkoutSessionDao_Impl,
) : (SQLiteConnection) -> List<WorkoutSessionCompound?> {

    override fun invoke(_con: SQLiteConnection): List<WorkoutSessionCompound?> {
        val _stmt: SQLiteStatement =
            _con.prepare("SELECT * FROM move_workout_session WHERE year=? AND week=? AND patientId=? AND completed=1")
        try {
            // Parameters are bound by position, 1 to 3, in the order year, week, patientId of the
            // WHERE clause.
            _stmt.bindLong(1, year.toLong())
            _stmt.bindLong(2, week.toLong())
            _stmt.bindLong(3, patientId.toLong())

            // Indexes are looked up by column name rather than by position, so the order of
            // columns in the table does not matter. A missing column fails here with an exception
            // before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfWeek: Int = getColumnIndexOrThrow(_stmt, "week")
            val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
            val _cursorIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
            val _cursorIndexOfPatientId: Int =
                getColumnIndexOrThrow(_stmt, "patientId")
            val _cursorIndexOfActivityType: Int =
                getColumnIndexOrThrow(_stmt, "activityType")
            val _cursorIndexOfPrescriptionUuid: Int =
                getColumnIndexOrThrow(_stmt, "prescriptionUuid")
            val _cursorIndexOfInternalName: Int =
                getColumnIndexOrThrow(_stmt, "internalName")
            val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
            val _cursorIndexOfCompleted: Int =
                getColumnIndexOrThrow(_stmt, "completed")
            val _cursorIndexOfDurationInSeconds: Int =
                getColumnIndexOrThrow(_stmt, "durationInSeconds")
            val _cursorIndexOfStartedAt: Int =
                getColumnIndexOrThrow(_stmt, "startedAt")
            val _cursorIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
            val _cursorIndexOfExerciseCount: Int =
                getColumnIndexOrThrow(_stmt, "exerciseCount")
            val _cursorIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
            val _cursorIndexOfIsUnplanned: Int =
                getColumnIndexOrThrow(_stmt, "isUnplanned")
            val _cursorIndexOfIsFavorite: Int =
                getColumnIndexOrThrow(_stmt, "isFavorite")
            val _cursorIndexOfStartedBy: Int =
                getColumnIndexOrThrow(_stmt, "startedBy")
            val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _cursorIndexOfSessionType: Int =
                getColumnIndexOrThrow(_stmt, "session_type")
            val _cursorIndexOfProtocolItemId: Int =
                getColumnIndexOrThrow(_stmt, "protocol_item_id")
            val _cursorIndexOfEditReason: Int =
                getColumnIndexOrThrow(_stmt, "edit_reason")
            val _cursorIndexOfActivityName: Int =
                getColumnIndexOrThrow(_stmt, "activity_name")
            // Keyed by session id. Every id starts mapped to null, so a session whose star is not
            // loaded keeps null. A repeated id collapses to one key.
            val _result_1: ArrayMap<String, WorkoutSessionStarEntity?> = ArrayMap()
            // Every element added here is non-null, even though the element type allows null.
            val _result_4: MutableList<WorkoutSessionCompound?> = java.util.ArrayList()
            // The first pass reads only the id column, so the star loader gets every key before
            // any entity is built.
            while (_stmt.step()) {
                val _key_1: String = _stmt.getText(_cursorIndexOfId)
                _result_1.put(_key_1, null)
            }
            // Reset rewinds the statement so that the second loop steps through the same result
            // rows again with the bound year, week and patientId.
            _stmt.reset()
            // Fills the map with the star entity of each session id collected above.
            dao.loadStarsInto(_con, _result_1)
            // In the second pass each row becomes one WorkoutSessionCompound, appended in the
            // order the statement yields rows.
            while (_stmt.step()) {
                val _entity: WorkoutSessionEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_cursorIndexOfId)
                val _tmpWeek: Int
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits.
                _tmpWeek = _stmt.getLong(_cursorIndexOfWeek).toInt()
                val _tmpYear: Int
                _tmpYear = _stmt.getLong(_cursorIndexOfYear).toInt()
                val _tmpDay: Int
                _tmpDay = _stmt.getLong(_cursorIndexOfDay).toInt()
                val _tmpPatientId: Int
                _tmpPatientId = _stmt.getLong(_cursorIndexOfPatientId).toInt()
                val _tmpActivityType: String?
                _tmpActivityType = if (_stmt.isNull(_cursorIndexOfActivityType)) null else _stmt.getText(
                    _cursorIndexOfActivityType
                )
                val _tmpPrescriptionUuid: String
                _tmpPrescriptionUuid = _stmt.getText(_cursorIndexOfPrescriptionUuid)
                val _tmpInternalName: String
                _tmpInternalName = _stmt.getText(_cursorIndexOfInternalName)
                // Nullable columns are checked with isNull first and give Kotlin null. The id,
                // prescriptionUuid and internalName columns are read with getText without that
                // check.
                val _tmpCalories: Int?
                _tmpCalories = if (_stmt.isNull(_cursorIndexOfCalories)) null else _stmt.getLong(_cursorIndexOfCalories)
                    .toInt()
                val _tmpCompleted: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_cursorIndexOfCompleted).toInt()
                // The query keeps only rows where completed=1, so this is true for every row
                // returned. Any nonzero value would map to true.
                _tmpCompleted = _tmp_1 != 0
                val _tmpDurationInSeconds: Int?
                _tmpDurationInSeconds = if (_stmt.isNull(_cursorIndexOfDurationInSeconds)) null else _stmt.getLong(
                    _cursorIndexOfDurationInSeconds
                ).toInt()
                val _tmpStartedAt: java.util.Date?
                val _tmp_2: Long?
                _tmp_2 = if (_stmt.isNull(_cursorIndexOfStartedAt)) null else _stmt.getLong(
                    _cursorIndexOfStartedAt
                )
                // startedAt must convert to a non-null Date. A NULL column, or a null result from
                // Converters.fromTimestamp, raises IllegalStateException through error(), which
                // aborts the whole read so no list is returned.
                _tmpStartedAt = Converters.fromTimestamp(_tmp_2)
                if (_tmpStartedAt == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val _tmpEndedAt: java.util.Date?
                val _tmp_3: Long?
                _tmp_3 = if (_stmt.isNull(_cursorIndexOfEndedAt)) null else _stmt.getLong(
                    _cursorIndexOfEndedAt
                )
                // Unlike startedAt, endedAt may stay null, so a session with no end time is still
                // returned.
                _tmpEndedAt = Converters.fromTimestamp(_tmp_3)
                val _tmpExerciseCount: Int?
                _tmpExerciseCount = if (_stmt.isNull(_cursorIndexOfExerciseCount)) null else _stmt.getLong(
                    _cursorIndexOfExerciseCount
                ).toInt()
                val _tmpIsDemo: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_cursorIndexOfIsDemo).toInt()
                _tmpIsDemo = _tmp_4 != 0
                val _tmpIsUnplanned: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_cursorIndexOfIsUnplanned).toInt()
                _tmpIsUnplanned = _tmp_5 != 0
                val _tmpIsFavorite: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp_6 != 0
                val _tmpStartedBy: String?
                _tmpStartedBy = if (_stmt.isNull(_cursorIndexOfStartedBy)) null else _stmt.getText(
                    _cursorIndexOfStartedBy
                )
                val _tmpSource: String?
                _tmpSource = if (_stmt.isNull(_cursorIndexOfSource)) null else _stmt.getText(
                    _cursorIndexOfSource
                )
                val _tmpSessionType: String?
                _tmpSessionType = if (_stmt.isNull(_cursorIndexOfSessionType)) null else _stmt.getText(
                    _cursorIndexOfSessionType
                )
                val _tmpProtocolItemId: String?
                _tmpProtocolItemId = if (_stmt.isNull(_cursorIndexOfProtocolItemId)) null else _stmt.getText(
                    _cursorIndexOfProtocolItemId
                )
                val _tmpEditReason: String?
                _tmpEditReason = if (_stmt.isNull(_cursorIndexOfEditReason)) null else _stmt.getText(
                    _cursorIndexOfEditReason
                )
                val _tmpActivityName: String?
                _tmpActivityName = if (_stmt.isNull(_cursorIndexOfActivityName)) null else _stmt.getText(
                    _cursorIndexOfActivityName
                )
                // Arguments are passed by position, so their order must match the
                // WorkoutSessionEntity constructor.
                _entity = WorkoutSessionEntity(
                    _tmpId,
                    _tmpWeek,
                    _tmpYear,
                    _tmpDay,
                    _tmpPatientId,
                    _tmpActivityType,
                    _tmpPrescriptionUuid,
                    _tmpInternalName,
                    _tmpCalories,
                    _tmpCompleted,
                    _tmpDurationInSeconds,
                    _tmpStartedAt,
                    _tmpEndedAt,
                    _tmpExerciseCount,
                    _tmpIsDemo,
                    _tmpIsUnplanned,
                    _tmpIsFavorite,
                    _tmpStartedBy,
                    _tmpSource,
                    _tmpSessionType,
                    _tmpProtocolItemId,
                    _tmpEditReason,
                    _tmpActivityName
                )
                var _tmpStarSystem: WorkoutSessionStarEntity?
                val _key: String = _stmt.getText(_cursorIndexOfId)
                // The id is read again from the current row. get returns null when loadStarsInto
                // left that key at null, and the compound then has no star system.
                _tmpStarSystem = _result_1.get(_key)
                val _item_1: WorkoutSessionCompound = WorkoutSessionCompound(_entity, _tmpStarSystem)
                _result_4.add(_item_1)
            }
            // Returns an empty list when no session matches. loadStarsInto is still called, with
            // an empty map.
            return _result_4
        } finally {
            // Runs on return and on any exception, so the prepared statement is released in every
            // case.
            _stmt.close()
        }
    }
}
