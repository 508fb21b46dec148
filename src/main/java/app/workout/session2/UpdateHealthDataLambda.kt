/*
 * Wraps one call to the base updateWorkoutSessionHealthData of WorkoutSessionDao as a suspend
 * function object. It captures the session id, sample index, label and heart-rate entity, so the
 * update runs when the object is invoked.
 */
package app.workout.session2

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity

class UpdateHealthDataLambda(
    private val dao: WorkoutSessionDao_Impl,
    private val sessionId: String,
    private val sampleIndex: Int,
    private val label: String,
    private val heartRate: WorkoutSessionHeartRateEntity,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Runs the base implementation declared in WorkoutSessionDao, not the generated override.
        WorkoutSessionDao.updateWorkoutSessionHealthData(dao, sessionId, sampleIndex, label, heartRate)
    }
}
