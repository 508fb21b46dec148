/*
 * Wraps an interests update as a suspend lambda: invoking it casts the request's endpoints to
 * AudioApi and sends the held body.
 */
package academy.interests

import activity2.ActivityServiceRequest
import app.audio.AudioApi
import personal.interests.PersonalInterestsBody

class UpdatePersonalInterestsContinuation(
    private val api: ActivityServiceRequest,
    private val interests: PersonalInterestsBody
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        (api.endpoints as AudioApi).updatePersonalInterests(interests)
}
