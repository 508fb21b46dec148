package academy.audio.requests

import app.audio.AudioApi
import app.academy.watchedtime.WatchedTimeBody

/** Sends the watched time of the audio with [audioId] through the endpoint's [AudioApi]. */
class AudioWatchedTimeRequestInvoke(
    private val endpoint: WatchedTimeServiceRequest,
    private val audioId: Int,
    private val watchedTime: Int?,
) {
    /**
     * Null watchedTime goes into WatchedTimeBody unchanged; a non-AudioApi endpoint throws
     * ClassCastException.
     */
    suspend operator fun invoke() = (endpoint.api as AudioApi).updateWatchedTime(audioId, WatchedTimeBody(watchedTime))
}
