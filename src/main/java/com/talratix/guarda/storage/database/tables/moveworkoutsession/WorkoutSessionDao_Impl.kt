package com.talratix.guarda.storage.database.tables.moveworkoutsession

import app.callbacks2.DatabaseActionLambda
import adapters.InsuranceSessionLambda
import adapters.SessionDaoAdapter
import adapters.SessionEntityAdapter
import adapters.SessionRowAdapter
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import app.workout.feedback.FeedbackLambda
import com.talratix.guarda.storage.database.Database_Impl
import app.question.ui.EventLambda
import app.sections.WorkoutSessionFunction
import app.textfield.SwitchLambda
import app.onboarding.closures.OnboardingLambda
import kotlinx.coroutines.flow.Flow
import mappers.SessionEntityMapper
import mappers.SessionValueConverter
import operations.InsertFromLambda
import app.gamestate.calc.DeleteWorkoutSessionTransaction
import app.gamestate.calc.HeartRateListQuery
import app.gamestate.calc.LatestHeartRateQuery
import app.gamestate.calc.StatsDeleteQuery
import app.gamestate.calc.WizardPagesQuery
import app.gamestate.calc.WorkoutSessionByIdQuery
import app.gamestate.calc.WorkoutSessionDeleteQuery
import app.gamestate.calc.WorkoutSessionQuery
import app.workout.preparation.WorkoutUpdateAction
import app.workout.session2.GetCompletedSessionsTransaction
import app.workout.session2.HasSessionInRangeTransaction
import workoutsession.SessionFieldConverter
import app.workout.session2.UpdateSessionDurationTransaction
import app.textfield.semantics.GoSessionInsertLambda

class WorkoutSessionDao_Impl(
    __db: Database_Impl
) : WorkoutSessionDao {
    /**
     * Kept as RoomDatabase, the type Room's createFlow and perform helpers take.
     */
    val __db: RoomDatabase = __db

    val sessionEntityAdapter: SessionEntityAdapter = SessionEntityAdapter(this, 1)

    val sessionRowAdapter: SessionRowAdapter = SessionRowAdapter(1)

    val sessionDaoAdapter: SessionDaoAdapter = SessionDaoAdapter(this)

    val sessionValueConverter: SessionValueConverter = SessionValueConverter()

    val __workoutSessionSessionStarEntityConverter: WorkoutSessionSessionStarEntityConverter =
        WorkoutSessionSessionStarEntityConverter()

    val sessionEntityMapper: SessionEntityMapper = SessionEntityMapper(this, 1)

    val sessionFieldConverter: SessionFieldConverter = SessionFieldConverter()

    override fun observeSessionCount(
        sessionType: Int,
        planId: Int,
        weekNumber: Int
    ): Flow<Int> {
        // The table list decides when the flow re-runs, so a change to either star or session rows
        // re-emits the count.
        return createFlow(
            db = this.__db,
            inTransaction = false,
            tableNames = arrayOf(
                "move_workout_session_star",
                "move_workout_session"
            ),
            block = GetCompletedSessionsTransaction(sessionType, planId, weekNumber, this)
        )
    }

    override fun observeSessionStats(sessionId: String): Flow<WorkoutSessionHeartRateEntity?> {
        // Re-runs only when heart rate rows change. It may emit null.
        return createFlow(
            db = this.__db,
            inTransaction = false,
            tableNames = arrayOf(
                "move_workout_session_heart_rate"
            ),
            block = LatestHeartRateQuery(sessionId, this)
        )
    }

    override fun observeHeartRates(sessionId: String): Flow<List<WorkoutSessionHeartRateEntity>> =
        createFlow(
            db = this.__db,
            inTransaction = false,
            tableNames = arrayOf(
                "move_workout_session_heart_rate"
            ),
            block = HeartRateListQuery(sessionId, this)
        )

    override fun observeSession(
        sessionId: String
    ): Flow<WorkoutSession?> {
        // The query runs inside a transaction, so everything it reads comes from one consistent
        // database state.
        return createFlow(
            db = this.__db,
            inTransaction = true,
            tableNames = arrayOf(
                "move_workout_session"
            ),
            block = WorkoutSessionQuery(sessionId, this)
        )
    }

    override fun observeSessionStars(sessionId: String): Flow<List<WorkoutSession>> {
        return createFlow(
            db = this.__db,
            inTransaction = false,
            tableNames = arrayOf(
                "move_workout_session"
            ),
            block = WorkoutSessionByIdQuery(sessionId, this)
        )
    }

    override suspend fun insertDraft(
        session: WorkoutSessionEntity,
        metaData: WorkoutSessionFromEntity.From?
    ) {
        // The interface's default body runs inside a single transaction. If any of its steps
        // throws, all its writes roll back together.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.insertDraft(
                session,
                metaData
            )
        }
    }

    override suspend fun insertSessionRow(session: WorkoutSessionEntity) {
        // Each single-statement write runs on a writable connection inside its own transaction
        // (isReadOnly = false, inTransaction = true).
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = InsuranceSessionLambda(7, this, session)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertSegments(segments: List<WorkoutSessionSegmentEntity?>) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = OnboardingLambda(2, this, segments)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun deleteSegments(sessionId: String) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = WizardPagesQuery(sessionId, 1)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertExercises(exercises: List<WorkoutSessionExerciseEntity?>) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = GoSessionInsertLambda(3, this, exercises)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertStats(stats: WorkoutSessionStatsEntity) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = SwitchLambda(3, this, stats)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertFrom(from: WorkoutSessionFromEntity) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = InsertFromLambda(1, this, from)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertStars(stars: List<WorkoutSessionStarEntity?>) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = EventLambda(5, this, stars)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertStarEntity(star: WorkoutSessionStarEntity) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = FeedbackLambda(7, this, star)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun updatePauseCounter(
        sessionId: String,
        pauseCounter: Int
    ) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = UpdateSessionDurationTransaction(
          pauseCounter, sessionId)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertHeartRates(
        sessionId: String,
        index: Int,
        value: String
    ) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = WorkoutSessionFunction(
          index, value, sessionId)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertHeartRate(heartRate: WorkoutSessionHeartRateEntity) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = DatabaseActionLambda(6, this, heartRate)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun insertHeartRateEntity(
        sessionId: String,
        index: Int,
        value: String,
        heartRate: WorkoutSessionHeartRateEntity
    ) {
        // The default body's steps commit together or not at all.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.insertHeartRateEntity(sessionId, index, value, heartRate)
        }
    }

    override suspend fun deleteHeartRates(sessionId: String) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = StatsDeleteQuery(sessionId, 2)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun updateSessionStars(sessionId: String, endAt: Int) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = WorkoutUpdateAction(endAt, 1, sessionId)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun deleteStars(sessionId: String) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit = WorkoutSessionDeleteQuery(sessionId, 1)
        return performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    public override suspend fun deleteSession(sessionId: String) {
        val _stmtAdapterFun: (SQLiteConnection) -> Unit =
            DeleteWorkoutSessionTransaction(sessionId, 1)

        performSuspending(this.__db, false, true, _stmtAdapterFun)
    }

    override suspend fun findSessionsInRange(
        startAt: Long,
        endAt: Long
    ): Int {
        // Read-only, with no transaction of its own.
        return performSuspending(__db, isReadOnly = true, inTransaction = false,
            HasSessionInRangeTransaction(endAt, startAt))
    }

    override suspend fun removeSessionData(sessionId: String) {
        // All removals in the default body happen in one transaction. A failure part-way leaves
        // the session data untouched.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.removeSessionData(sessionId)
        }
    }

    override suspend fun insertSessionWithStars(
        session: WorkoutSessionEntity,
        star: WorkoutSessionStarEntity,
        segments: List<WorkoutSessionSegmentEntity?>,
        exercises: List<WorkoutSessionExerciseEntity?>,
        heartRates: ArrayList<WorkoutSessionHeartRateEntity>
    ) {
        // Session, star, segments, exercises and heart rates are written in one transaction, so a
        // failure leaves none of them stored.
        performInTransactionSuspending(this.__db) {
            super@WorkoutSessionDao_Impl.insertSessionWithStars(
                session,
                star,
                segments,
                exercises,
                heartRates
            )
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
        // No keys means nothing to look up, so no statement is prepared.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // SQLite caps bound parameters per statement (999 by default in older releases). Larger
        // maps are split by recursiveFetchArrayMap into smaller maps; each is loaded by a
        // recursive call and its results are copied back into _map.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap ->
                loadStarsData(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `sessionId`,`max`,`bonus`,`perExercise`,`perSegment`,`segments`,`achievedStars` FROM `move_workout_session_star` WHERE `sessionId` IN (")
        // Appends one placeholder per key, e.g. 3 keys give "IN (?,?,?)".
        appendPlaceholders(_stringBuilder, _map.size)
        val _sql: String = _stringBuilder.append(")").toString()
        val statement = _connection.prepare(_sql)
        // SQLite bind indexes start at 1, not 0.
        var _argIndex = 1
        for (_item in __mapKeySet) {
            statement.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(statement, "sessionId")
            // Without a sessionId column no row can be matched to a key; the finally block still
            // closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (statement.step()) {
                val _tmpKey: String = statement.getText(_itemKeyIndex)
                // Only keys already in the map are filled, and their existing entry is replaced.
                // Rows for other ids are skipped.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpSessionId: String = statement.getText(0)
                    // Columns are read by their position in the SELECT list. toInt() keeps only
                    // the low 32 bits of a value outside the Int range.
                    val _tmpMax: Int = statement.getLong(1).toInt()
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
            // Runs on every path, including the early return and exceptions from step().
            statement.close()
        }
    }
}
