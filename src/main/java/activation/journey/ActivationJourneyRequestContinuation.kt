package activation.journey

import retrofit2.Response
import requests.ActivationJourneyRequest

// Suspend call run by ActivationJourneyRequest: fetches the activation journey through the request's API.
internal suspend fun activationJourneyRequest(
    request: ActivationJourneyRequest
): Response<ActivationJourneyResponse> {
    // The payload must be an ActivationJourneyApi. Any other payload throws ClassCastException
    // here.
    return (request.payload as ActivationJourneyApi).getActivationJourney()
}
