package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface WorkoutSessionDao {

    @Insert
    suspend fun insertSessionRow(entity: WorkoutSessionEntity)

    /**
     * REPLACE means inserting stats again for the same id overwrites the row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStats(stats: WorkoutSessionStatsEntity)

    /**
     * Persiste sessão em draft, incluindo stats zerados e (opcionalmente)
     * o registro [WorkoutSessionFromEntity] indicando a origem da sessão (favoritos / low-touch).
     *
     * O `@Transaction` garante atomicidade entre os inserts.
     */
    @Transaction
    suspend fun insertDraft(entity: WorkoutSessionEntity, from: WorkoutSessionFromEntity.From?) {
        // If this insert throws, the transaction rolls back and neither the stats nor the origin
        // row is written.
        insertSessionRow(entity)
        insertStats(
            WorkoutSessionStatsEntity(
                id = entity.sessionId,
                pauseCounter = 0,
                manualFinish = null,
            )
        )
        // A null origin writes no from row at all.
        if (from != null) {
            insertFrom(WorkoutSessionFromEntity(sessionId = entity.sessionId, from = from))
        }
    }

    @Insert
    suspend fun insertSegments(segments: List<WorkoutSessionSegmentEntity>)

    @Insert
    suspend fun insertExercises(exercises: List<WorkoutSessionExerciseEntity>)

    @Insert
    suspend fun insertStars(stars: List<WorkoutSessionStarsEntity>)

    @Insert
    suspend fun insertStarEntity(star: WorkoutSessionStarEntity)

    @Transaction
    suspend fun insertSessionDetails(
        entity: WorkoutSessionEntity,
        star: WorkoutSessionStarEntity?,
        segments: List<WorkoutSessionSegmentEntity>,
        stars: List<WorkoutSessionStarsEntity>,
        exercises: ArrayList<WorkoutSessionExerciseEntity>,
    ) {
        insertSessionRow(entity)
        // A null star writes no star row; the lists are inserted as given, so an empty list adds
        // nothing.
        star?.let { insertStarEntity(it) }
        insertSegments(segments)
        insertStars(stars)
        insertExercises(exercises)
    }

    /**
     * Half-open range: a session finishing exactly at start is excluded, one finishing exactly at
     * end is included.
     */
    @Transaction
    @Query("SELECT * FROM move_workout_session WHERE finishAt > :start and finishAt <= :end")
    suspend fun findSessionsInRange(start: Long, end: Long): List<RawSessionResult>

    @Transaction
    @Query("SELECT * FROM move_workout_session WHERE sessionId = :sessionId")
    fun observeSession(sessionId: String): Flow<WorkoutSessionResult?>

    /**
     * Emits null while no stats row exists for the session.
     */
    @Transaction
    @Query("SELECT stats.pauseCounter FROM move_workout_session_stats AS stats WHERE stats.id = :sessionId")
    fun observeSessionStats(sessionId: String): Flow<Int?>

    @Transaction
    @Query("SELECT stars FROM starredSession WHERE (:year IS NULL OR year = :year) AND (:week IS NULL OR week = :week) AND (:day IS NULL OR day = :day)")
    fun observeSessionCount(year: Int, week: Int, day: Int): Flow<List<Int?>?>

    @Transaction
    @Query("SELECT stars.star FROM move_workout_session_stars AS stars WHERE stars.sessionId = :sessionId")
    fun observeSessionStars(sessionId: String): Flow<List<Int>>

    @Transaction
    @Query("SELECT heartRates.heartRate,heartRates.sessionId,heartRates.startAT,heartRates.endAt,heartRates.readAt FROM move_workout_session_heart_rate AS heartRates WHERE heartRates.sessionId = :sessionId ORDER BY heartRates.readAt")
    fun observeHeartRates(sessionId: String): Flow<List<WorkoutSessionHeartRateEntity>>

    /**
     * Changes nothing when the session has no stats row, so insertDraft must have run first.
     */
    @Query("UPDATE move_workout_session_stats SET pauseCounter = :pauseCounter WHERE id = :sessionId")
    suspend fun updatePauseCounter(sessionId: String, pauseCounter: Int)

    /**
     * Changes nothing when the session has no star row, which insertSessionDetails skips when star
     * is null.
     */
    @Query("UPDATE move_workout_session_star SET achievedStars = :stars WHERE sessionId = :sessionId")
    suspend fun updateSessionStars(sessionId: String, stars: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFrom(from: WorkoutSessionFromEntity)

    @Query("INSERT INTO move_workout_session_heart_rates (rate,dayId) VALUES(:heartRate,:readAt)")
    suspend fun insertHeartRates(sessionId: String, heartRate: Int, readAt: String)

    @Insert
    suspend fun insertHeartRate(heartRate: WorkoutSessionHeartRateEntity)

    /**
     * Both heart-rate inserts commit or roll back together.
     */
    @Transaction
    suspend fun saveHeartRate(sessionId: String, heartRate: Int, readAt: String, entity: WorkoutSessionHeartRateEntity) {
        insertHeartRate(entity)
        insertHeartRates(sessionId, heartRate, readAt)
    }

    @Query("DELETE FROM move_workout_session WHERE sessionId = :sessionId")
    suspend fun deleteSession(sessionId: String)

    @Query("DELETE FROM move_workout_session_segment WHERE sessionId = :sessionId")
    suspend fun deleteSegments(sessionId: String)

    @Query("DELETE FROM move_workout_session_heartRate WHERE id = :sessionId")
    suspend fun deleteHeartRates(sessionId: String)

    @Query("DELETE FROM move_workout_session_star WHERE sessionId = :sessionId")
    suspend fun deleteStars(sessionId: String)

    /**
     * All four deletes share one transaction, so a failure in any leaves every row in place.
     */
    @Transaction
    suspend fun removeSessionData(sessionId: String) {
        deleteSession(sessionId)
        deleteSegments(sessionId)
        deleteHeartRates(sessionId)
        deleteStars(sessionId)
    }
}
