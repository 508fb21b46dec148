/*
 * Implements WorkoutSessionDao over a Room database with hand-written SQL and one insert adapter
 * per entity type. Reads are either Flows built with createFlow, which run their query again when
 * a listed table changes, or suspending read-only calls. Single writes go through
 * performSuspending as writable transactions, each with its own adapter or prepared statement.
 * Methods that combine several writes call the interface's own default bodies inside
 * performInTransactionSuspending, so those writes share one transaction. loadStarsData fills a map
 * the caller supplies, keyed by session id, with star rows.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.insurance.InsurancePayerStepHeartRateInsertAdapter
import app.insurance.ProfileInsertAdapter
import app.storage.gosession.WorkoutSessionStatsInsertionAdapter
import app.workout.session2.HasSessionInRangeTransaction
import app.workout.session2.UpdateSessionDurationTransaction
import app.workout.session2.WorkoutSessionExerciseInsertAdapter
import app.workout.session2.WorkoutSessionExerciseStarInsertAdapter
import app.workout.session2.WorkoutSessionStarInsertAdapter
import com.talratix.guarda.storage.database.Database_Impl
import guarda.data.converters.Converters
import kotlinx.coroutines.flow.Flow

class WorkoutSessionDao_Impl(
    __db: Database_Impl
) : WorkoutSessionDao {
    /**
     * Stores the Database_Impl argument as RoomDatabase, the type that createFlow,
     * performSuspending and performInTransactionSuspending take.
     */
    val __db: RoomDatabase = __db

    /** The session rows (move_workout_session). */
    val sessionEntityAdapter: ProfileInsertAdapter = ProfileInsertAdapter(this, 1)

    /**
     * Each adapter here is used by exactly one insert method: stats by insertStats, from by
     * insertFrom, exercises by insertExercises, exercise stars by insertExerciseStars, the star by
     * insertStarEntity, heart rates by insertHeartRateRows, and the session row by
     * insertSessionRow.
     */
    val sessionStatsAdapter: WorkoutSessionStatsInsertionAdapter = WorkoutSessionStatsInsertionAdapter()

    internal val sessionFromAdapter: MoveWorkoutSessionFromInsertAdapter = MoveWorkoutSessionFromInsertAdapter()

    val sessionExerciseAdapter: WorkoutSessionExerciseInsertAdapter = WorkoutSessionExerciseInsertAdapter()

    val sessionExerciseStarAdapter: WorkoutSessionExerciseStarInsertAdapter = WorkoutSessionExerciseStarInsertAdapter()

    val sessionStarAdapter: WorkoutSessionStarInsertAdapter = WorkoutSessionStarInsertAdapter()

    val heartRateAdapter: InsurancePayerStepHeartRateInsertAdapter = InsurancePayerStepHeartRateInsertAdapter(this)

    /**
     * Emits the session's heart-rate rows sorted by readAt, and emits again whenever
     * move_workout_session_heart_rate changes; the query runs outside a transaction.
     */
    override fun observeHeartRates(sessionId: String): Flow<List<WorkoutSessionHeartRateEntity>> =
        createFlow(
            db = this.__db,
            inTransaction = false,
            tableNames = arrayOf(
                "move_workout_session_heart_rate"
            ),
        ) { _connection ->
            val statement = _connection.prepare("SELECT * FROM move_workout_session_heart_rate WHERE sessionId = ? ORDER BY readAt")
            try {
                statement.bindText(1, sessionId)
                // Indices are resolved by name, and getColumnIndexOrThrow throws if a column is
                // missing from the result.
                val _heartRate = getColumnIndexOrThrow(statement, "heartRate")
                val _readAt = getColumnIndexOrThrow(statement, "readAt")
                val result = ArrayList<WorkoutSessionHeartRateEntity>()
                while (statement.step()) {
                    // sessionId comes from the argument, not from a column; heartRate is read as a
                    // 64-bit value and truncated to Int, and the !! throws if the readAt converter
                    // yields null.
                    result += WorkoutSessionHeartRateEntity(sessionId, statement.getLong(_heartRate).toInt(),
                        Converters.fromTimestamp(statement.getLong(_readAt))!!)
                }
                // With no matching rows the Flow emits an empty list, not null.
                result
            } finally {
                statement.close()
            }
        }

    /**
     * Emits the move_workout_session row with this id, or null when none matches, and emits again
     * whenever that table changes.
     */
    override fun observeSessionStars(sessionId: String): Flow<WorkoutSessionEntity?> {
        return createFlow(
            db = this.__db,
            inTransaction = false,
            tableNames = arrayOf(
                "move_workout_session"
            ),
        ) { _connection ->
            val statement = _connection.prepare("SELECT * FROM move_workout_session WHERE id = ?")
            try {
                statement.bindText(1, sessionId)
                // Only the first row is read; any further rows are ignored.
                if (statement.step()) readSession(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    /** The session row the statement stands on, its columns looked up by name. */
    private fun readSession(statement: SQLiteStatement): WorkoutSessionEntity {
        // Each helper resolves the column index by name on every call, so a missing column throws
        // here instead of reading the wrong slot.
        fun column(name: String) = getColumnIndexOrThrow(statement, name)
        fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun int(name: String): Int? = column(name).let { if (statement.isNull(it)) null else statement.getLong(it).toInt() }
        fun long(name: String): Long? = column(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        // Fields marked !! throw when their column is NULL; flags compared with == 1 are false for
        // NULL or for any other value, so an isDemo stored as 2 reads as false; endedAt and the
        // text fields without !! may stay null.
        return WorkoutSessionEntity(
            id = text("id")!!,
            week = int("week")!!,
            year = int("year")!!,
            day = int("day")!!,
            patientId = int("patientId")!!,
            activityType = text("activityType"),
            prescription = text("prescriptionUuid")!!,
            internalName = text("internalName")!!,
            calories = int("calories"),
            completed = int("completed") != 0,
            durationInSeconds = int("durationInSeconds"),
            startedAt = Converters.fromTimestamp(long("startedAt"))!!,
            endedAt = Converters.fromTimestamp(long("endedAt")),
            exerciseCount = int("exerciseCount"),
            isDemo = int("isDemo") == 1,
            isUnplanned = int("isUnplanned") == 1,
            isFavorite = int("isFavorite") == 1,
            startedBy = text("startedBy"),
            source = text("source"),
            sessionType = text("session_type"),
            protocolItemId = text("protocol_item_id"),
            editReason = text("edit_reason"),
            activityName = text("activity_name"),
        )
    }

    override suspend fun insertDraft(
        session: WorkoutSessionEntity,
        metaData: WorkoutSessionFromEntity.From?
    ) {
        // Runs the interface's default insertDraft in one transaction, so all of its writes commit
        // together or are rolled back together.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.insertDraft(
                session,
                metaData
            )
        }
    }

    override suspend fun insertSessionRow(session: WorkoutSessionEntity) {
        // Writable (isReadOnly false) and wrapped in a transaction (inTransaction true); each
        // single-statement write below uses the same flags.
        return performSuspending(this.__db, false, true) { sessionEntityAdapter.insert(it, session) }
    }

    override suspend fun insertExercises(exercises: List<WorkoutSessionExerciseEntity>) {
        return performSuspending(this.__db, false, true) { sessionExerciseAdapter.insert(it, exercises) }
    }

    override suspend fun insertExerciseStars(stars: List<WorkoutSessionExerciseStarEntity>) {
        return performSuspending(this.__db, false, true) { sessionExerciseStarAdapter.insert(it, stars) }
    }

    override suspend fun insertHeartRateRows(heartRates: List<WorkoutSessionHeartRateEntity>) {
        return performSuspending(this.__db, false, true) { heartRateAdapter.insert(it, heartRates) }
    }

    override suspend fun insertStats(stats: WorkoutSessionStatsEntity) {
        return performSuspending(this.__db, false, true) { sessionStatsAdapter.insert(it, stats) }
    }

    override suspend fun insertFrom(from: WorkoutSessionFromEntity) {
        return performSuspending(this.__db, false, true) { sessionFromAdapter.insert(it, from) }
    }

    override suspend fun insertStarEntity(star: WorkoutSessionStarEntity) {
        return performSuspending(this.__db, false, true) { sessionStarAdapter.insert(it, star) }
    }

    override suspend fun updatePauseCounter(
        sessionId: String,
        pauseCounter: Int
    ) {
        // The statement function gets pauseCounter first and sessionId second, and runs as a
        // writable transaction like the inserts.
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = UpdateSessionDurationTransaction(
          pauseCounter, sessionId)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun deleteHeartRates(sessionId: String) {
        // Removes every heart-rate row of the session; if no row matches, the statement simply
        // changes nothing.
        return performSuspending(this.__db, false, true) { execute(it, "DELETE FROM move_workout_session_heart_rate WHERE sessionId = ?", sessionId) }
    }

    /**
     * Sets achievedStars to endAt on each move_workout_session_star row of the session; nothing
     * changes when no row matches.
     */
    override suspend fun updateSessionStars(sessionId: String, endAt: Int) {
        return performSuspending(this.__db, false, true) { _connection ->
            val statement = _connection.prepare("UPDATE move_workout_session_star SET achievedStars = ? WHERE sessionId = ?")
            try {
                statement.bindLong(1, endAt.toLong())
                statement.bindText(2, sessionId)
                // A single step runs the UPDATE; its Boolean result is discarded.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun deleteStars(sessionId: String) {
        return performSuspending(this.__db, false, true) { execute(it, "DELETE FROM move_workout_session_star WHERE sessionId = ?", sessionId) }
    }

    public override suspend fun deleteSession(sessionId: String) {
        // Deletes the move_workout_session row with this id; the heart-rate and star tables have
        // their own delete methods.
        performSuspending(this.__db, false, true) { execute(it, "DELETE FROM move_workout_session WHERE id = ?", sessionId) }
    }

    override suspend fun findSessionsInRange(
        startAt: Long,
        endAt: Long
    ): Boolean {
        // Read-only and outside a transaction; the query object receives the bounds as endAt then
        // startAt, and its Boolean is returned unchanged.
        return performSuspending(__db, isReadOnly = true, inTransaction = false,
            HasSessionInRangeTransaction(endAt, startAt))
    }

    override suspend fun removeSessionData(sessionId: String) {
        // Runs the interface's default removeSessionData in one transaction, so its deletes either
        // all apply or none do.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.removeSessionData(sessionId)
        }
    }

    override suspend fun insertSessionWithStars(
        workoutSessionEntity: WorkoutSessionEntity,
        workoutSessionStarEntity: WorkoutSessionStarEntity?,
        heartRateReads: List<WorkoutSessionHeartRateEntity>,
        workoutSessionExerciseEntities: List<WorkoutSessionExerciseEntity>,
        workoutSessionExerciseStarEntities: List<WorkoutSessionExerciseStarEntity>,
    ) {
        // Session, star, heart rates, exercises and their stars are written in one transaction, so
        // a failure leaves none of them stored.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.insertSessionWithStars(
                workoutSessionEntity,
                workoutSessionStarEntity,
                heartRateReads,
                workoutSessionExerciseEntities,
                workoutSessionExerciseStarEntities
            )
        }
    }

    /** Runs one statement with [sessionId] as its only argument. */
    private fun execute(connection: SQLiteConnection, sql: String, sessionId: String) {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, sessionId)
            // One step is enough for a DELETE, which returns no rows.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Loads the star rows of the sessions whose ids are the keys of [_map] and puts them into it.
     * Maps with more than 999 keys are fetched in chunks.
     */
    fun loadStarsData(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, WorkoutSessionStarEntity>
    ) {
        val __mapKeySet = _map.keys
        // An empty map has nothing to look up, so no query is prepared.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Each chunk comes back through this method with at most 999 keys and takes the
        // single-query path below, which keeps the IN list within 999 bound arguments per query.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadStarsData(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `sessionId`,`max`,`bonus`,`perExercise`,`perSegment`,`segments`,`achievedStars` FROM `move_workout_session_star` WHERE `sessionId` IN (")
        // Adds one ? per key, so with 3 keys the SQL ends in IN (?,?,?).
        appendPlaceholders(_stringBuilder, _map.size)
        val _sql: String = _stringBuilder.append(")").toString()
        val statement = _connection.prepare(_sql)
        // Arguments are numbered from 1, in the key set's iteration order, matching the
        // placeholders one for one.
        var _argIndex = 1
        for (_item in __mapKeySet) {
            statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(statement, "sessionId")
            // If the result has no sessionId column, the method returns and leaves the map as it
            // was.
            if (_itemKeyIndex == -1) {
                return
            }
            while (statement.step()) {
                val _tmpKey: String = statement.getText(_itemKeyIndex)
                // Rows whose key is not in the map are skipped; a second row with the same
                // sessionId overwrites the first.
                if (_map.containsKey(_tmpKey)) {
                    // Columns are read by position, following the SELECT list from 0 (sessionId)
                    // to 6 (achievedStars).
                    val _tmpSessionId: String = statement.getText(0)
                    val _tmpMax: Int = statement.getLong(1).toInt()
                    // bonus is the only column checked for NULL; the others are read as 64-bit
                    // values and truncated to Int.
                    val _tmpBonus: Int?
                    if (statement.isNull(2)) {
                        _tmpBonus = null
                    } else {
                        _tmpBonus = statement.getLong(2).toInt()
                    }
                    val _tmpPerExercise: Int = statement.getLong(3).toInt()
                    val _tmpPerSegment: Int = statement.getLong(4).toInt()
                    val _tmpSegments: Int = statement.getLong(5).toInt()
                    val _tmpAchievedStars: Int = statement.getLong(6).toInt()
                    // Replaces the value stored under the key, so afterwards the caller's map
                    // holds the loaded entity for each session that had a row.
                    _map.put(
                        _tmpKey,
                        WorkoutSessionStarEntity(
                            _tmpSessionId,
                            _tmpMax,
                            _tmpBonus,
                            _tmpPerExercise,
                            _tmpPerSegment,
                            _tmpSegments,
                            _tmpAchievedStars
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }
}
