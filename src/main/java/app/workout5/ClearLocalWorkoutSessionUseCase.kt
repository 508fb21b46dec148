/*
 * Removes the locally stored data for one workout session. It returns success, or the fallback
 * result on any exception from the DAO.
 */
package app.workout5

import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao

internal class ClearLocalWorkoutSessionUseCase(
    private val workoutSessionDao: WorkoutSessionDao
) {
    suspend fun clearSession(id: String) = try {
        workoutSessionDao.removeSessionData(id)
        Result2.Success(Unit)
    } catch (e: Exception) {
        ApiResultFallback
    }
}
