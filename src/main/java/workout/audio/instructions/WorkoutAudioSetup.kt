/*
 * Binds the audio player to workout state: start launches six collectors into scope, one each for
 * mute preference, running state, rest ticks, playing ticks, exercise index and stop events, then
 * suspends until cancelled, when the finally block releases the player.
 */
package workout.audio.instructions

import flows.collectEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class WorkoutAudioSetup(private val owner: WorkoutAudioInstructionsMove) {

    /**
     * The collectors are children of scope, not of start's own job; cancelling scope ends both.
     */
    suspend fun start(scope: CoroutineScope) {
        try {
            scope.launch { owner.appSharedPreferences.isVoiceMuted.collectEach { VoiceMuteApplier(muted = it, owner = owner).execute() } }
            scope.launch { owner.workoutController.isWorkoutRunning.collectEach { WorkoutRunningApplier(running = it, owner = owner).execute() } }
            scope.launch { owner.collectTickRest() }
            scope.launch { owner.collectTickPlaying() }
            scope.launch { owner.collectCurrentExerciseIndex() }
            scope.launch { owner.workoutController.stopEvent.collectEach { StopEventHandler(owner).handle() } }
            awaitCancellation()
        } finally {
            // Detach the listener and free the player once the scope is cancelled.
            owner.player.player.j(owner.player)
            owner.player.player.release()
        }
    }
}
