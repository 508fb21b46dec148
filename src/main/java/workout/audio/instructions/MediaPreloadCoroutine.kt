/*
 * Runs, in the caller's coroutine scope, a group of child coroutines that keep the owner's player
 * and tick maps in step with preference and workout controller flows. It then suspends until it is
 * cancelled. The finally block then detaches the player listener and releases the underlying
 * player.
 */
package workout.audio.instructions

import app.media2.MediaUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import work.unfinished.CoroutineUtils

internal class MediaPreloadCoroutine(private val owner: WorkoutAudioInstructions) {
    suspend fun CoroutineScope.invokeSuspend() {
        try {
            launch {
                // A true emission sets the volume to 0 and false sets it back to 1.0.
                CoroutineUtils.collectFlow(owner.preferences.testimonialConsentUrl) { isMuted: Boolean ->
                    owner.player.setVolume(if (isMuted) 0.0f else 1.0f)
                }
            }
            launch {
                combine(
                    owner.workoutController.isPaused,
                    owner.workoutController.isPlaying,
                    RouteLambda()
                ).collect(CalibrationRepository2(owner))
            }
            launch {
                CoroutineUtils.collectFlow(owner.workoutController.clearPreviousMedia) { shouldClear: Boolean ->
                    if (shouldClear) {
                        owner.playedTicks.clear()
                        owner.player.pausePlayback()
                    }
                }
            }
            launch {
                CoroutineUtils.collectFlow(owner.workoutController.currentExerciseMedia) { currentMedia: Pair<Int, MediaUnit>? ->
                    if (currentMedia != null) {
                        val map = owner.playedTicks
                        val key = currentMedia.first
                        val value = currentMedia.second
                        val map2 = owner.tickSounds
                        // The current media goes in under its Int key first, then every tickSounds
                        // entry is merged over it, so a tickSounds entry with the same key
                        // replaces it.
                        map[key] = value
                        map.putAll(map2)
                    }
                }
            }
            launch {
                val flowFlowable = CoroutineUtils.mapFlow(
                    ChatViewModel(),
                    owner.workoutController.stateUpdates
                )
                CoroutineUtils.collectFlow(
                    CoroutineUtils.adaptFlow(flowFlowable),
                    MoveHomeViewModel(owner)
                )
            }
            // Suspends indefinitely so that the cleanup in finally runs only once this call is
            // cancelled.
            awaitCancellation()
        } finally {
            // The listener is removed before release.
            owner.player.player.removeListener(owner.player)
            owner.player.player.release()
        }
    }
}
