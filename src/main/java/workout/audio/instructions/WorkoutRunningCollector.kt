/*
 * Resumes the instruction player only when both flags in the pair are true and pauses it
 * otherwise.
 */
package workout.audio.instructions

import kotlinx.coroutines.flow.FlowCollector

public class WorkoutRunningCollector(
    private val owner: WorkoutAudioInstructions,
) : FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(runningState: Pair<Boolean, Boolean>) {
        val (running, state) = runningState
        // For example, (true, false) pauses playback.
        val fresh = running && state
        if (fresh) {
            owner.player.resume()
        } else {
            owner.player.pausePlayback()
        }
    }
}
