/*
 * Plays the given media id; a null id plays nothing.
 */
package game.viewmodel

internal class MediaIdSubscriber(
    private val viewModel: GameViewModel,
) {
    suspend operator fun invoke(mediaId: String?) {
        mediaId?.let { viewModel.gameAudioPlayer.playMedia(it) }
    }
}
