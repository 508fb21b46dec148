/*
 * Plays an audio clip by id and suspends until playAudio invokes onFailure.
 */
package app.common

import app.audio2.AudioPlayer
import kotlinx.coroutines.CompletableDeferred

suspend fun awaitCompletedSpeakAudio(audioPlayer: AudioPlayer, audioId: String) {
    val doneDeferred = CompletableDeferred<Unit>()
    audioPlayer.playAudio(audioId = audioId, onFailure = { doneDeferred.complete(Unit) })
    // Only onFailure completes doneDeferred, so this resumes on that callback or on cancellation.
    doneDeferred.await()
}
