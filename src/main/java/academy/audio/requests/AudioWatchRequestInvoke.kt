package academy.audio.requests

import app.audio.AudioApi

/** Marks the audio with [audioId] as watched through the endpoint's [AudioApi]. */
class AudioWatchRequestInvoke(
    private val endpoint: AudioWatchServiceRequest,
    private val audioId: Int,
) {
    /**
     * Throws ClassCastException unless the endpoint was built from an AudioApi.
     */
    suspend operator fun invoke() = (endpoint.api as AudioApi).watch(audioId)
}
