/*
 * Sets the instruction player to full volume with the given playlist. It then runs a
 * BannerViewModel bound to this instance inside the given scope.
 */
package workout.audio.instructions

import app.audio2.PlaybackViewModel
import app.media2.MediaUnit
import app.preferences2.MemberPreferences
import app.workout.player.WorkoutController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class WorkoutAudioInstructions(
    public val player: PlaybackViewModel,
    public val workoutController: WorkoutController,
    public val preferences: MemberPreferences,
    public val tickSounds: LinkedHashMap<Int, MediaUnit>,
    playList: List<MediaUnit>,
    scope: CoroutineScope,
) {

    /**
     * Starts empty, and TickRestPlayer looks ids up here rather than in tickSounds.
     */
    public val playedTicks: LinkedHashMap<Int, MediaUnit> = LinkedHashMap()

    init {
        player.setVolume(1f)
        player.setPlaylist(playList, false)
        scope.launch {
            // Passes the launched coroutine's own scope, so work started there is cancelled with
            // the given scope.
            BannerViewModel(this@WorkoutAudioInstructions)(this)
        }
    }

}
