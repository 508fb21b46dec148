/*
 * Resumes the player while the workout runs, otherwise pauses its playback.
 */
package workout.audio.instructions

class WorkoutRunningApplier(
    private val running: Boolean,
    private val owner: WorkoutAudioInstructionsMove,
) {
    fun execute() {
        if (running) owner.player.resume() else owner.player.pausePlayback()
    }
}
