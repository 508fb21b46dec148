/*
 * Converts a millisecond duration to whole seconds and stores it on the session through the DAO's
 * pause counter update.
 */
package app.workout5

import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import java.util.concurrent.TimeUnit

internal class UpdateWorkoutSessionDurationUseCase(
    private val workoutSessionDao: WorkoutSessionDao
) {
    suspend fun updateDuration(id: String, duration: Long) =
        try {
            // The conversion truncates, so 90_500 ms becomes 90 seconds.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
            workoutSessionDao.updatePauseCounter(id, seconds)
            Result2.Success(Unit)
        } catch (e: Exception) {
            // Any exception yields the fallback result.
            ApiResultFallback
        }
}
