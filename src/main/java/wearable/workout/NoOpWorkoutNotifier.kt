/*
 * Implements every workout command as a no-op answering ApiResultFallback, for devices with no
 * workout support.
 */
package wearable.workout

import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.data.WorkoutEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NoOpWorkoutNotifier : WorkoutNotifier {

    override suspend fun stopWorkout(running: Boolean): Result2<Unit> = ApiResultFallback

    override suspend fun pauseWorkout(): Result2<Unit> = ApiResultFallback

    override suspend fun resumeWorkout(): Result2<Unit> = ApiResultFallback

    /**
     * Emits one fallback result and completes, so collectors finish at once.
     */
    override fun startWorkout(): Flow<Result2<WorkoutEvent>> = flowOf(ApiResultFallback)
}
