package prirovel

import goals.api.PriroVelApi
import servicecode.ServiceCodeRouter

class SetPersonalGoalAsAchievedContinuation(
    private val useCase: ServiceCodeRouter,
    private val requestBody: PriroVelToMarkRequestBody
) {

    /**
     * useCase.payload must be a PriroVelApi, or this cast throws ClassCastException.
     */
    suspend operator fun invoke() =
        (useCase.payload as PriroVelApi).markPriroVel(requestBody)
}
