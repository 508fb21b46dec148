/*
 * Each rest-timer tick passes the current exercise's pendingMediaByTime set to releaseStaleMedia,
 * with callbacks that call scheduleRestCountdown or drop the item from that set.
 */
package workout.audio.instructions

import kotlinx.coroutines.flow.FlowCollector

class TickRestCollector<T>(
    private val owner: WorkoutAudioInstructionsMove,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val time = (value as Number).toLong()
        val setIndex = owner.workoutController.currentExerciseIndex.value
        // No set for this exercise index skips the tick.
        val set = owner.pendingMediaByTime[setIndex] ?: return
        owner.releaseStaleMedia(set, time, onScheduled = { owner.scheduleRestCountdown (it) }, onRemove = { it -> owner.pendingMediaByTime[setIndex]?.remove(it) })
    }
}
