package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface WorkoutSessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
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
                id = entity.id,
                pauseCounter = 0,
                manualFinish = null,
            )
        )
        // A null origin writes no from row at all.
        if (from != null) {
            insertFrom(WorkoutSessionFromEntity(id = entity.id, from = from))
        }
    }

    @Insert
    suspend fun insertExercises(exercises: List<WorkoutSessionExerciseEntity>)

    @Insert
    suspend fun insertStarEntity(star: WorkoutSessionStarEntity)

    @Insert
    suspend fun insertExerciseStars(stars: List<WorkoutSessionExerciseStarEntity>)

    @Insert
    suspend fun insertHeartRateRows(heartRates: List<WorkoutSessionHeartRateEntity>)

    /**
     * A session with its star system, heart rate reads and exercises (as the backend answers a
     * finished one) replaces what is stored for it, in one transaction.
     */
    @Transaction
    suspend fun insertSessionWithStars(
        workoutSessionEntity: WorkoutSessionEntity,
        workoutSessionStarEntity: WorkoutSessionStarEntity?,
        heartRateReads: List<WorkoutSessionHeartRateEntity>,
        workoutSessionExerciseEntities: List<WorkoutSessionExerciseEntity>,
        workoutSessionExerciseStarEntities: List<WorkoutSessionExerciseStarEntity>,
    ) {
        insertSessionRow(workoutSessionEntity)
        workoutSessionStarEntity?.let { insertStarEntity(it) }
        insertHeartRateRows(heartRateReads)
        insertExercises(workoutSessionExerciseEntities)
        insertExerciseStars(workoutSessionExerciseStarEntities)
    }

    /**
     * Half-open range: a session finishing exactly at start is excluded, one finishing exactly at
     * end is included.
     */
    @Transaction
    @Query("SELECT EXISTS(SELECT * FROM move_workout_session WHERE endedAt > :start and endedAt <= :end)")
    suspend fun findSessionsInRange(start: Long, end: Long): Boolean

    /**
     * The stored session row; null while none is stored under the id.
     */
    @Query("SELECT * FROM move_workout_session WHERE id = :sessionId")
    fun observeSessionStars(sessionId: String): Flow<WorkoutSessionEntity?>

    @Query("SELECT * FROM move_workout_session_heart_rate WHERE sessionId = :sessionId ORDER BY readAt")
    fun observeHeartRates(sessionId: String): Flow<List<WorkoutSessionHeartRateEntity>>

    /**
     * The session's duration in seconds (UpdateWorkoutSessionDurationUseCase).
     */
    @Query("UPDATE move_workout_session SET durationInSeconds = :pauseCounter WHERE id = :sessionId")
    suspend fun updatePauseCounter(sessionId: String, pauseCounter: Int)

    /**
     * Changes nothing when the session has no star row, which insertSessionDetails skips when star
     * is null.
     */
    @Query("UPDATE move_workout_session_star SET achievedStars = :stars WHERE sessionId = :sessionId")
    suspend fun updateSessionStars(sessionId: String, stars: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFrom(from: WorkoutSessionFromEntity)

    @Query("DELETE FROM move_workout_session WHERE id = :sessionId")
    suspend fun deleteSession(sessionId: String)

    @Query("DELETE FROM move_workout_session_heart_rate WHERE sessionId = :sessionId")
    suspend fun deleteHeartRates(sessionId: String)

    @Query("DELETE FROM move_workout_session_star WHERE sessionId = :sessionId")
    suspend fun deleteStars(sessionId: String)

    /**
     * All the deletes share one transaction, so a failure in any leaves every row in place.
     */
    @Transaction
    suspend fun removeSessionData(sessionId: String) {
        deleteSession(sessionId)
        deleteHeartRates(sessionId)
        deleteStars(sessionId)
    }
}
