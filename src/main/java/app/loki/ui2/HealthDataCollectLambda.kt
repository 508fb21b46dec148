/*
 * Hands each heart-rate reading to the owner's updateState, wrapped in an EventLambda built with
 * branch 2.
 */
package app.loki.ui2

import app.question.ui.EventLambda
import heartrate.model.HeartRateInformation

class HealthDataCollectLambda (private val owner: SessionResultViewModel) {
    suspend fun invoke(healthDataInfo: HeartRateInformation) {
        owner.updateState(EventLambda(2, healthDataInfo, owner))
    }
}
