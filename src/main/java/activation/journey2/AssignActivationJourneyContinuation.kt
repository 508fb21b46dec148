/*
 * Lets callers invoke the use case directly, updating the activation with firstClick and
 * showKitMethod both false.
 */
package activation.journey2

import com.talratix.guarda.activation.journey.logic.assign.AssignActivationJourneyUseCase

class AssignActivationJourneyContinuation(private val useCase: AssignActivationJourneyUseCase) {
    suspend operator fun invoke() = useCase.updateActivation(firstClick = false, showKitMethod = false)
}
