/*
 * Bundles the session and heart-rate DAOs with the dispatcher that HealthDataInvokeSuspend uses
 * for its heart-rate work.
 */
package moments

import app.heartrate2.HeartRateDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import kotlinx.coroutines.CoroutineDispatcher

class WorkoutSessionDataSources(
    val workoutSessionDao: WorkoutSessionDao,
    val heartRateDao: HeartRateDao,
    val dispatcher: CoroutineDispatcher
)
