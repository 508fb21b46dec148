/*
 * Wraps the personal-interests fetch as a suspend lambda, casting the request payload to AudioApi.
 */
package academy.interests

import app.audio.AudioApi

class PersonalInterestsContinuation(private val request: ServiceCodeRequest) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        (request.payload as AudioApi).fetchPersonalInterests()
}
