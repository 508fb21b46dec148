/*
 * Each playing-timer tick passes the current exercise's currentMediaByTime set to
 * releaseStaleMedia, with callbacks that call removeFromPending or drop the item from that set.
 */
package workout.audio.instructions

import kotlinx.coroutines.flow.FlowCollector

class TickPlayingCollector<T>(
    private val owner: WorkoutAudioInstructionsMove,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val time = (value as Number).toLong()
        val setIndex = owner.workoutController.currentExerciseIndex.value
        // No set for this exercise index skips the tick.
        val set = owner.currentMediaByTime[setIndex] ?: return
        owner.releaseStaleMedia(set, time, onScheduled = { owner.removeFromPending (it) }, onRemove = { it -> owner.currentMediaByTime[setIndex]?.remove(it) })
    }
}
