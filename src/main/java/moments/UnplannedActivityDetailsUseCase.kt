/*
 * Holds the activity DAO and the workout repository that emitUnplannedActivityDetails reads
 * through its outer parameter.
 */
package moments

import activity.dao.ActivityDao
import app.workout5.WorkoutRepository
import kotlinx.coroutines.CoroutineDispatcher

class UnplannedActivityDetailsUseCase(
  val activityDao: ActivityDao,
  val sessionMapper: WorkoutRepository,
  val ioDispatcher: CoroutineDispatcher,
)
