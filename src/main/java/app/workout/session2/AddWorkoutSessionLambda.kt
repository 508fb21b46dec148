/*
 * Wraps one call to the base addWorkoutSession of WorkoutSessionDao as a suspend function object.
 * It captures the DAO, the session entity, its optional star entity and three lists now, so the
 * insert runs later, whenever the object is invoked.
 */
package app.workout.session2

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao_Impl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

class AddWorkoutSessionLambda(
    private val dao: WorkoutSessionDao_Impl,
    private val entity: WorkoutSessionEntity,
    private val starSystem: WorkoutSessionStarEntity?,
    private val list: List<*>,
    private val list1: List<*>,
    private val list2: ArrayList<*>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Runs the base implementation declared in WorkoutSessionDao, not the generated override.
        WorkoutSessionDao.addWorkoutSession(dao, entity, starSystem, list, list1, list2)
    }
}
