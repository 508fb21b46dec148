/*
 * Loads the resting heart rates for a date and uploads them. If the list is empty, it returns
 * Success(Unit) without making a request.
 */
package app.health.push

import app.chat.highlight.ServiceCodeSource
import app.ext.toResult
import app.health.api.HealthApiV1
import health.restingheartrate.updateRestingHeartRate
import app.result.Result2
import app.result.Result2.Success
import health.restingheartrate.UpdateRestingHeartRateRequestBody
import profile.usecases.ProfileDataSource

class RestingHeartRateUpdateUseCase(
    private val restingHeartRateSource: ProfileDataSource,
    private val restingHeartRateApi: ServiceCodeSource,
) {
    suspend operator fun invoke(date: String): Result2<Any> {
        val restingHeartRate = restingHeartRateSource.loadRestingHeartRates(date)
        if (restingHeartRate.isEmpty()) return Success(Unit)
        val body = UpdateRestingHeartRateRequestBody(restingHeartRate)
        // The request is made on the source's payload cast to HealthApiV1, and the outcome of that
        // call is mapped into a Result2 by toResult.
        return restingHeartRateApi.apiCall {
            (restingHeartRateApi.payload as HealthApiV1).updateRestingHeartRate(body)
        }.toResult()
    }
}
