/*
 * Each reset emission sets lastPendingTime and lastCurrentTime to Long.MAX_VALUE; the emitted
 * value is cast to Number and otherwise ignored.
 */
package workout.audio.instructions

import kotlinx.coroutines.flow.FlowCollector

class TimerResetCollector<T>(
    private val owner: WorkoutAudioInstructionsMove,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as Number).toInt()
        owner.lastPendingTime = Long.MAX_VALUE
        owner.lastCurrentTime = Long.MAX_VALUE
    }
}
