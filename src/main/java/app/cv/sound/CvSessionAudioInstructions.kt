/*
 * Plays spoken workout instructions through a shared sound-effect player, driven by three
 * session-controller flows launched in the given scope. Mute switches the volume between 0 and 1.
 * The playing and workout-running flags pause playback, resume it or start a held-back
 * instruction. The rest countdown, in whole seconds, plays any instruction scheduled for that
 * second. pendingInstruction and playlistItems are the state these collectors share.
 */
package app.cv.sound

import app.audio2.PlaybackViewModel
import app.cv.replay.CVSessionController
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Collection starts in the constructor and lasts as long as the supplied scope.
 */
class CvSessionAudioInstructions(
    val soundEffectPlayer: PlaybackViewModel,
    val sessionController: CVSessionController,
    val appSharedPreferences: MemberPreferences,
    soundEffects: List<MediaUnit>,
    scope: CoroutineScope,
) {
    // Instruction to play once the workout is running.
    private var pendingInstruction: MediaUnit? = null

    // Scheduled instructions, looked up by the tick in seconds.
    private val playlistItems = mutableMapOf<Int, MediaUnit>()

    init {
        soundEffectPlayer.setVolume(1f)
        // The effects are appended to the player's playlist rather than replacing it, since clear
        // is false.
        soundEffectPlayer.setPlaylist(soundEffects, clear = false)

        scope.launch {
            launch {
                // collectLatest cancels any unfinished handling of an older mute value when a new
                // one arrives.
                sessionController.isVoiceMuted.collectLatest { isMuted ->
                    soundEffectPlayer.setVolume(if (isMuted) 0f else 1f)
                }
            }

            launch {
                // combine emits only after both flags have emitted once, then on every change of
                // either, so each decision sees the latest pair.
                sessionController.isPlaying
                    .combine(sessionController.isWorkoutRunning) { state, isRunning ->
                        return@combine state to isRunning
                    }
                    .collect { (state, isRunning) ->
                        if (!isRunning) {
                            // Workout paused — halt any in-progress instruction.
                            soundEffectPlayer.pausePlayback()
                        } else {
                            val next = pendingInstruction
                            if (next != null) {
                                // Workout running again; play the instruction that was held back.
                                pendingInstruction = null
                                sessionController.currentMedia.value?.let { (exerciseIndex, _) ->
                                    playlistItems.remove(exerciseIndex)
                                }
                                // A held-back instruction takes priority over resume, so resume is
                                // not called in this pass even when isPlaying is true.
                                soundEffectPlayer.play(next.mediaId)
                            } else if (state) {
                                // Nothing held back — resume paused playback.
                                soundEffectPlayer.resume()
                            }
                        }
                    }
            }

            launch {
                // Integer division truncates, so 4999 ms and 4000 ms both map to 4. Because map
                // does not drop repeats, every emission within that second repeats the lookup.
                sessionController.restTimeMillis
                    .map { (it / 1000L).toInt() }
                    .collectLatest { restTimeRemaining ->
                        val instruction = playlistItems[restTimeRemaining]
                        if (instruction != null) {
                            soundEffectPlayer.play(instruction.mediaId)
                        }
                    }
            }
        }
    }
}
