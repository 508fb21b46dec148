/*
 * Posts the stored body through the request's target, which invoke casts to MindActivityApi.
 */
package app.mood

import mind.session.wearable.MindActivityApi

class SubmitMoodPulseContinuation(
    val request: ServiceCodeRequest,
    val body: MoodPulseRequestBody
) {
    suspend operator fun invoke(): Any? {
        return (request.target as MindActivityApi).postMoodPulse(body)
    }
}
