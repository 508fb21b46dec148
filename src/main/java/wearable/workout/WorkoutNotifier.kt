/*
 * Commands a workout on a wearable: stop, pause, resume, or start with a stream of events.
 */
package wearable.workout

import app.result.Result2
import app.wearable.data.WorkoutEvent
import kotlinx.coroutines.flow.Flow

interface WorkoutNotifier {

    suspend fun stopWorkout(running: Boolean): Result2<Unit>

    suspend fun pauseWorkout(): Result2<Unit>

    suspend fun resumeWorkout(): Result2<Unit>

    fun startWorkout(): Flow<Result2<WorkoutEvent>>
}
