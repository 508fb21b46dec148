/*
 * When invoked, casts the holder's endpoints to the version 2 health API and uploads the goal
 * body.
 */
package fq

import app.health.api.HealthApiV2
import feedback.oncall.OnCallServiceCodes

class StepGoalAchievedRequestLambda(
    private val holder: OnCallServiceCodes,
    private val body: StepGoalAchievedRequestBody
) {
    suspend operator fun invoke() =
        (holder.endpoints as HealthApiV2).uploadStepGoalAchieved(body)
}
