/*
 * Waits 100 ms, optionally plays the run-up media and waits one more second, then plays the
 * exercise-end media.
 */
package game.viewmodel

import com.talratix.guarda.bloom.sound.game.GameMedia
import kotlinx.coroutines.delay

internal class ExerciseEndAudioPlayer(
    private val viewModel: GameViewModel,
    private val withRunUp: Int
) {
    suspend operator fun invoke() {
        val audioPlayer = viewModel.gameAudioPlayer

        delay(100L)

        // Any nonzero withRunUp, negative included, turns the run-up on.
        if (withRunUp != 0) {
            audioPlayer.playMedia(GameMedia.RUN_UP)
            delay(1000)
        }

        audioPlayer.playMedia(GameMedia.EXERCISE_END)
    }
}
