/*
 * Plays one background track for a workout: the given URL or, if it is null, a random bundled
 * track. Two child coroutines run in the given scope. One sets the volume from the mute
 * preference, and the other loops the track while the workout runs and pauses it otherwise. The
 * player is released when the scope is cancelled.
 */
package workout.audio.instructions

import app.audio2.ExoPlayerController
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import app.workout.player.ExercisePlayerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

public class WorkoutBackgroundMusicMove(
    private val musicPlayer: ExoPlayerController,
    private val workoutController: ExercisePlayerImpl,
    private val preferences: MemberPreferences,
    trackUrl: String?,
    scope: CoroutineScope,
) {
    init {
        // A non-null URL is used as both id and URL.
        val trackUrl = trackUrl?.let {
            MediaUnit(trackUrl, it)
        } ?: run {
            // Picks one track at random, and the list is non-empty, so first() does not throw.
            val shuffledUrl = BackgroundMusicTracks.TRACKS.shuffled().first()
            MediaUnit(shuffledUrl, shuffledUrl)
        }
        musicPlayer.setMediaItem(trackUrl, null)
        // Sets the unmuted level before the mute preference's first value arrives.
        musicPlayer.player.setVolume(0.4f)
        scope.launch {
            try {
                launch {
                    preferences.backgroundMusicMuted.collect { isMuted ->
                        if (isMuted) {
                            musicPlayer.player.setVolume(0f)
                        } else {
                            musicPlayer.player.setVolume(0.4f)
                        }
                    }
                }
                launch {
                    workoutController.isRunning.collect {
                        if (it) {
                            // Each true emission sets looping again, and false pauses the
                            // underlying player.
                            musicPlayer.setLooping(true)
                        } else {
                            musicPlayer.player.pause()
                        }
                    }
                }
                // Keeps the collectors alive until the scope is cancelled.
                awaitCancellation()
            } finally {
                // Runs on cancellation too, so the player is released when the scope ends.
                musicPlayer.player.release()
            }
        }
    }
}
