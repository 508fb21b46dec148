/*
 * Uploads the steps stored for one date for a member unit type. It reads them from the step
 * repository and returns Success without a network call when there are none. Otherwise it sends
 * them all in one request body.
 */
package app.health.push

import app.ext.toResult
import app.result.Result2
import app.result.Result2.Success
import app.storage.StepRepository
import com.talratix.guarda.domain.member.MemberUnitType
import fq.MoveHealthStepsRequest
import fq.UpdateStepsRequestBody
import fq.UpdateStepsRequestLambda

class UpdateStepsUseCase(
    private val stepsSource: StepRepository,
    private val apiClient: MoveHealthStepsRequest,
) {

    suspend operator fun invoke(memberUnitType: MemberUnitType, date: String): Result2<Unit> {
        val steps = stepsSource.getSteps(date)
        if (steps.isEmpty()) return Success(Unit)
        val body = steps.let(::UpdateStepsRequestBody)

        return apiClient.apiCall {
            UpdateStepsRequestLambda(memberUnitType, apiClient, body)()
        }.toResult()
    }
}
