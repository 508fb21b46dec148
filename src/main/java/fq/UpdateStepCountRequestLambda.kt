/*
 * Invoking it casts the holder's endpoints to the step count API and uploads the daily totals.
 */
package fq

import app.health.api.StepCountApi
import feedback.oncall.FeedbackServiceCodes

internal class UpdateStepCountRequestLambda(
    private val holder: FeedbackServiceCodes,
    private val body: UpdateStepCountRequestBody
) {
    suspend operator fun invoke() =
        (holder.endpoints as StepCountApi).uploadStepCounts(body)
}
