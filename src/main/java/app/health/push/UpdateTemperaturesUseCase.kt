/*
 * Uploads body and ambient temperature readings, each read from the health repository for its own
 * date. The two uploads run as concurrent requests inside one coroutine scope. A null date or an
 * empty list skips that upload and counts as Success. The returned value is decided by the body
 * upload's result first.
 */
package app.health.push

import app.ext.getLogger
import app.ext.toResult
import app.health.sensor.AlsRequest
import app.health.sensor.UvRequest
import app.mind.session.HealthDataRepository
import app.result.ApiResultFallback
import app.result.Result2
import app.result.Result2.ErrorResult
import app.result.Result2.Loading
import app.result.Result2.Success
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import temperature.UpdateTemperatureRequestBody

class UpdateTemperaturesUseCase(
    private val repository: HealthDataRepository,
    private val bodyTemperatureApi: UvRequest,
    private val ambientTemperatureApi: AlsRequest,
) {

    private val logger by lazy { getLogger() }

    suspend operator fun invoke(fnDate: String?, anDate: String?) = coroutineScope {
        logger.info("sending temperatures body($fnDate) - ambient($anDate)")
        // A null date yields an empty list, which turns the body upload below into a plain
        // Success.
        val body = fnDate?.let { repository.getBodyTemperatures(it) } ?: listOf()
        logger.info("body temperatures: ${body.size}")
        val ambient = anDate?.let { repository.getAmbientTemperatures(it) } ?: listOf()
        logger.info("ambient temperatures: ${ambient.size}")
        // Both async blocks start before either is awaited, so the two uploads run at the same
        // time.
        val res1 = async {
            var r: Result2<Unit> = Success(Unit)
            if (body.isNotEmpty()) {
                val tempBody = UpdateTemperatureRequestBody(body)
                r = bodyTemperatureApi.apiCall {
                    bodyTemperatureApi.updateBodyTemperature(tempBody)
                }.toResult()
            }
            logger.info("body temperature result: $r")
            r
        }
        val res2 = async {
            var r: Result2<Unit> = Success(Unit)
            if (ambient.isNotEmpty()) {
                val tempAmbient = UpdateTemperatureRequestBody(ambient)
                r = ambientTemperatureApi.apiCall {
                    ambientTemperatureApi.updateAmbientTemperature(tempAmbient)
                }.toResult()
            }
            logger.info("ambient temperature result: $r")
            r
        }
        // Even when res is an error, coroutineScope still waits for the ambient upload to finish
        // before returning.
        val res = res1.await()
        // The ambient result is only returned when the body upload succeeded
        try {
            when (res) {
                is Success -> res2.await()
                is ErrorResult, is Loading -> res
            }
        } catch (e: Exception) {
            // Any exception from awaiting the ambient result is logged and replaced by
            // ApiResultFallback.
            getLogger().error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
