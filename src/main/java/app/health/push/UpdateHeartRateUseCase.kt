/*
 * Uploads heart-rate readings loaded from ActivityRepository for a sync date, together with the
 * caller's MemberUnitType. As an operator invoke, it is called as useCase(unitType, date).
 */
package app.health.push

import app.ext.toResult
import app.result.Result2
import app.result.Result2.Success
import com.talratix.guarda.domain.member.MemberUnitType
import usecases.ActivityRepository
import heartrate.logic.HeartRateServiceHandler
import heartrate.logic.UpdateHeartRateRequestBody
import heartrate.logic.UpdateHeartRateRequestInvoke

class UpdateHeartRateUseCase(private val repository: ActivityRepository, private val apiService: HeartRateServiceHandler) {

    suspend operator fun invoke(unitType: MemberUnitType, lastSyncDate: String): Result2<Unit> {
        val heartRates = repository.loadHeartRates(lastSyncDate)
        if (heartRates.isEmpty()) return Success(Unit)
        val body = UpdateHeartRateRequestBody(heartRates)
        // A new UpdateHeartRateRequestInvoke is made on each call and invoked with the unit type,
        // this handler and the body; toResult then maps its response.
        val response = apiService.apiCall { UpdateHeartRateRequestInvoke()(unitType, apiService, body) }
        return response.toResult()
    }
}
