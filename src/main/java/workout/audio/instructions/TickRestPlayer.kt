/*
 * Plays the recorded tick sound for an id through the owner's player.
 */
package workout.audio.instructions

public class TickRestPlayer(
    private val owner: WorkoutAudioInstructions,
) {

    public suspend operator fun invoke(tickId: Int) {
        val mediaItem = owner.playedTicks[tickId]
        // Unknown ids are ignored.
        mediaItem?.also {
            owner.player.play(it.mediaId)
        }
    }

}
