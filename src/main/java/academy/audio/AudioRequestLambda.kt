/*
 * Wraps an audio fetch by mediaId as a suspend function, casting the request's api to AudioApi.
 */
package academy.audio

import authentication.recoverpassword.token.ServiceCodeRequest
import app.audio.AudioApi

internal class AudioRequestLambda(
    val request: ServiceCodeRequest,
    val mediaId: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (request.api as AudioApi).fetchAudio(mediaId)
}
