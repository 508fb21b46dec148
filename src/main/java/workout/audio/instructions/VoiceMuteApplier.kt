/*
 * Sets player volume to 0 when muted, otherwise to 1.
 */
package workout.audio.instructions

class VoiceMuteApplier(
    private val muted: Boolean,
    private val owner: WorkoutAudioInstructionsMove,
) {
    fun execute() {
        owner.player.setVolume(if (muted) 0f else 1f)
    }
}
