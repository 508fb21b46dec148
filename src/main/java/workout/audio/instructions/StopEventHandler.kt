/*
 * Handles a stop event by calling C0 on the owner's inner player.
 */
package workout.audio.instructions

class StopEventHandler(private val owner: WorkoutAudioInstructionsMove) {
    fun handle() {
        owner.player.player.C0()
    }
}
