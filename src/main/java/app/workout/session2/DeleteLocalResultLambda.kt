package app.workout.session2

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao_Impl

/**
 * Captures one session id, so deleteLocalWorkoutSessionResultById can be passed on as a suspend
 * function and run later.
 */
class DeleteLocalResultLambda(
    private val dao: WorkoutSessionDao_Impl,
    private val sessionId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Runs the base implementation declared in WorkoutSessionDao, not the generated override.
        WorkoutSessionDao.deleteLocalWorkoutSessionResultById(dao, sessionId)
    }
}
