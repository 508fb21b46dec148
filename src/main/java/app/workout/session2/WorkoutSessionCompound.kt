/*
 * Pairs one workout session row with its optional star entity, as built by
 * GetCompletedSessionsTransaction.
 */
package app.workout.session2

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity

data class WorkoutSessionCompound(
    val session: WorkoutSessionEntity,
    val starSystem: WorkoutSessionStarEntity?,
)
