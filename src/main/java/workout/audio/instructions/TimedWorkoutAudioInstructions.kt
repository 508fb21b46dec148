/*
 * Plays timed audio cues for the current exercise from two maps, keyed by exercise index and then
 * by elapsed milliseconds. One map is driven by play duration and the other by rest duration. On
 * each duration emission, media whose key equals the duration exactly is set on the player. The
 * nearest later entry is also set, once per key, tracked in lastPendingTime and lastCurrentTime. A
 * negative second value from currentIndex resets both markers. Init sets full volume, turns off
 * pausing at item ends, and starts the three collectors.
 */
package workout.audio.instructions

import app.audio2.AudioInstructionsController
import app.coroutines.AppCoroutineScope
import app.media2.MediaUnit
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.workout.player.ExercisePlayer
import kotlinx.coroutines.launch

class TimedWorkoutAudioInstructions(
    val player: AudioInstructionsController,
    val workoutControllerMove: ExercisePlayer,
    val appSharedPreferences: AppSharedPreferences,
    val pendingMediaByTime: Map<Int, Map<Long, List<MediaUnit>>>,
    val currentMediaByTime: Map<Int, Map<Long, List<MediaUnit>>>,
    scope: AppCoroutineScope
) {

    /**
     * Long.MAX_VALUE means no upcoming entry has been played yet, so the first future key found
     * always differs from it.
     */
    var lastPendingTime = Long.MAX_VALUE
    var lastCurrentTime = Long.MAX_VALUE

    init {
        player.setVolume(1F)
        player.player.pauseAtEndOfMediaItems = false
        scope.launch {
            launch { collectPlayerVolume() }
            launch { this@TimedWorkoutAudioInstructions.collectMediaState() }
            launch { collectPlaybackState() }
        }
    }

    private suspend fun collectPlayerVolume() {
        workoutControllerMove.currentIndex.collect { pair ->
            if (pair.second < 0) {
                lastCurrentTime = Long.MAX_VALUE
                lastPendingTime = Long.MAX_VALUE
            }
        }
    }

    private suspend fun collectPlaybackState() {
        workoutControllerMove.playDurationMillis.collect {
            val exerciseIndex = workoutControllerMove.getCurrentExerciseIndex
            val currentDuration = it
            val pendingMediaMap = pendingMediaByTime[exerciseIndex] ?: mapOf()
            // This is an exact-key lookup, so media plays only when an emitted duration equals a
            // map key.
            val currentMedia = pendingMediaMap[currentDuration]
            releaseStaleMedia(
                pendingMediaMap,
                currentDuration,
                { lastPendingTime },
                { lastPendingTime = it }
            )
            // This runs after releaseStaleMedia, so when both fire in one emission, this playlist
            // is set last.
            if (currentMedia != null) {
                player.setPlaylist(currentMedia, true)
            }
        }
    }

    private suspend fun collectMediaState() {
        workoutControllerMove.restDurationMillis.collect {
            val exerciseIndex = workoutControllerMove.getCurrentExerciseIndex
            val currentDuration = it
            // Unlike the play-duration collector, this one leaves lastPendingTime alone and uses
            // lastCurrentTime.
            val currentMedia = (currentMediaByTime[exerciseIndex] ?: mapOf())[currentDuration]
            releaseStaleMedia(
                currentMediaByTime[exerciseIndex] ?: mapOf(),
                currentDuration,
                { lastCurrentTime },
                { lastCurrentTime = it }
            )
            if (currentMedia != null) {
                player.setPlaylist(currentMedia, true)
            }
        }
    }

    // Plays the nearest upcoming media entry once, when its time differs from the last one played.
    private fun releaseStaleMedia(
        mediaMap: Map<Long, List<MediaUnit>>,
        currentDuration: Long,
        lastTime: () -> Long,
        updateLastTime: (Long) -> Unit
    ) {
        // With keys 1000, 5000 and 9000 and a duration of 3000, this picks 5000. A later duration
        // of 4000 finds 5000 again, equal to lastTime, so nothing is replayed.
        val futureMedia = mediaMap.entries
            .filter { it.key > currentDuration }
            .minByOrNull { it.key }
        if (futureMedia != null) {
            // The getter and setter lambdas let this one helper read and update either marker
            // field.
            if (futureMedia.key != lastTime()) {
                updateLastTime(futureMedia.key)
                player.setPlaylist(futureMedia.value, true)
            }
        }
    }
}
