package activation.journey

import hO.D_2
import requests.ActivationJourneyRequest

// Suspend call run by ActivationJourneyRequest: fetches the activation journey through the request's API.
internal suspend fun activationJourneyRequest(
    request: ActivationJourneyRequest
): D_2<ActivationJourneyResponse> {
    // The payload must be an ActivationJourneyApi. Any other payload throws ClassCastException
    // here.
    return (request.payload as ActivationJourneyApi).getActivationJourney()
}
