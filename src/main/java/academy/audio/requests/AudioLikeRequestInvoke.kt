package academy.audio.requests

import academy.audio.api.AudioApi

/** Sends a like for the audio with [audioId] through the endpoint's [AudioApi]. */
class AudioLikeRequestInvoke(
    private val endpoint: AudioLikeServiceRequest,
    private val audioId: Int,
) {
    /**
     * Throws ClassCastException unless the endpoint's api is an AudioApi.
     */
    suspend operator fun invoke() = (endpoint.api as AudioApi).like(audioId)
}
