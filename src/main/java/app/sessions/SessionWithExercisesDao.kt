package app.sessions

import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity

/**
 * The next session's configuration as the app keeps it: one session row (session_configs, sessionId 1) and its
 * exercises (exercise_configs, whose parentSessionId is the session's id).
 */
interface SessionWithExercisesDao {
    suspend fun insertExerciseConfigs(configs: List<ExerciseConfigsEntity>)

    suspend fun getSessionConfigs(): List<SessionConfigsEntity>

    suspend fun getExerciseConfigs(): List<ExerciseConfigsEntity>

    suspend fun getSessionsWithExercises(): List<SessionWithExercisesConfigs>

    suspend fun deleteSessionConfigs()

    suspend fun deleteExerciseConfigs()

    suspend fun getSessionConfigsCount(): Int

    suspend fun getExerciseConfigsCount(): Int

    suspend fun insertSessionConfig(config: SessionConfigsEntity): Long

    /**
     * Replaces the kept session with [sessionWithExercises]: the session row, then its exercises under its id. The
     * implementation runs it in one transaction.
     */
    suspend fun insertSessionWithExercises(sessionWithExercises: SessionWithExercisesConfigs) {
        deleteExerciseConfigs()
        deleteSessionConfigs()
        val sessionId = insertSessionConfig(sessionWithExercises.sessionConfigs)
        insertExerciseConfigs(sessionWithExercises.exercisesConfigs.onEach { it.version = sessionId })
    }
}
