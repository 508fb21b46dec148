/*
 * Passes the program position and source body straight to the request's audio API.
 */
package app.academy3

import app.session.SourceBody

suspend fun openAudioRequestContinuation(
    request: OpenAudioRequest,
    positionInProgram: Int,
    body: SourceBody,
) = request.audioRepository.openAudio(positionInProgram, body)
