/*
 * Forwards each workout command to the notifier for the wearable currently paired. Every call
 * reads the paired device from preferences again and asks the factory for a notifier, so a pairing
 * change applies from the next command on.
 */
package wearable.workout

import app.preferences2.WearablePreferences
import app.result.Result2
import app.wearable.data.WorkoutEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class WearWorkoutNotifierImpl @Inject constructor(
    private val preferences: WearablePreferences,
    private val notifierFactory: WorkoutNotifierFactory
) : WorkoutNotifier {

    override suspend fun stopWorkout(running: Boolean): Result2<Unit> = get().stopWorkout(running)

    override suspend fun pauseWorkout(): Result2<Unit> = get().pauseWorkout()

    override suspend fun resumeWorkout(): Result2<Unit> = get().resumeWorkout()

    /**
     * The flow builder defers the suspending device lookup until collection, since startWorkout
     * itself is not suspend.
     */
    override fun startWorkout(): Flow<Result2<WorkoutEvent>> = flow {
        emitAll(get().startWorkout())
    }

    // Picks the notifier matching the currently paired wearable.
    suspend fun get(): WorkoutNotifier {
        val device = preferences.wearableInfo.readWearablePaired()
        return notifierFactory.forDevice(device)
    }
}
