/*
 * Sends workout control commands (play, pause, resume, end) to the paired watch through the live
 * messenger and streams heart-rate and calorie readings back as a flow. Each command looks up the
 * paired device again, so the target is whatever is stored when the call is made. Starting a
 * workout also sends a running signal once per second for as long as the flow's producer is
 * active.
 */
package wearos.workout

import app.preferences2.WearablePreferences
import app.result.Result2
import app.wear.data.WorkoutEnded
import app.wearable.data.WorkoutEvent
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.domain.wearable.Device
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import wearable.workout.WorkoutNotifier
import wearos.message.WearOSLiveMessenger
import wearos.subscribe

class WearOSWorkoutNotifierImpl(
    private val wearablePreference: WearablePreferences,
    private val messenger: WearOSLiveMessenger,
) : WorkoutNotifier {

    override suspend fun pauseWorkout() =
        messenger.sendMessage(fetchSession()?.id.orEmpty(), "/workout-pause", null)

    override suspend fun resumeWorkout() =
        messenger.sendMessage(fetchSession()?.id.orEmpty(), "/workout-resume", null)

    override fun startWorkout(): Flow<Result2<WorkoutEvent>> = channelFlow {
        val node = fetchSession()?.id.orEmpty()
        messenger.sendMessage(node, "/workout-play", null)
        // Tell the watch once per second that the workout is still running, while the flow is active
        val keepWorkoutRunningTask = launch {
            while (isActive) {
                // Reads the pairing again on every tick instead of reusing the outer node, so a
                // change of paired device during the workout is followed.
                val node = fetchSession()?.id.orEmpty()
                messenger.sendMessage(node, "/workout-running", null)
                delay(1000)
            }
        }
        messenger.messageClient.subscribe().collect {
            val state = WorkoutEvent.WorkoutData(
                heartRate = it.heartRate,
                calories = it.calories,
                dataSource = DataSource.WEAR_OS
            )
            // Readings with a heart rate of zero or below are dropped, so a sample of 0 bpm never
            // reaches the collector.
            if (state.heartRate > 0) {
                trySend(Result2.Success(state))
            }
        }
        awaitClose {
            // Stops the per-second loop when the flow is closed or its collector cancels.
            keepWorkoutRunningTask.cancel()
        }
    }

    override suspend fun stopWorkout(isCompleted: Boolean) =
        messenger.sendMessage(
            fetchSession()?.id.orEmpty(),
            "/workout-end",
            WorkoutEnded(isCompleted),
        )

    /**
     * Null when no device is paired, and callers then send with an empty node id through orEmpty.
     */
    private suspend fun fetchSession(): Device? {
        return wearablePreference.wearableInfo.readWearablePaired()
    }
}
