/*
 * Suspending call that builds the assign body from its two flags and sends it through the API held
 * as the router's payload. If the payload is not an ActivationJourneyApi, the cast throws a
 * ClassCastException.
 */
package com.talratix.guarda.activation.journey.logic.assign

import activation.journey.ActivationJourneyApi
import servicecode.ServiceCodeRouter

class AssignActivationJourneyCoroutine(
    val request: ServiceCodeRouter,
    val enabled: Boolean,
    val isVideo: Boolean
) {

    suspend operator fun invoke() =
        with(request.payload as ActivationJourneyApi) {
            AssignActivationJourneyBody(
                activationJourneyEnabled = enabled,
                ptStepType = if (isVideo) AssignActivationJourneyBody.PtStepType.VIDEO else AssignActivationJourneyBody.PtStepType.PHOTO
            ).run { assignActivationJourney(this) }
        }
}
