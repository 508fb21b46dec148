/*
 * Loads the stored UV and ambient light readings for the given ids, uploads each non-empty list at
 * the same time, and turns the two outcomes into one result. The UV result is awaited first. Only
 * when it is Success is the ambient result awaited and returned. Otherwise the UV Error or Loading
 * is returned as it is. An exception thrown while combining the results is logged, and
 * ApiResultFallback is returned instead.
 */
package app.health.push

import app.ext.getLogger
import app.ext.toResult
import app.health.sensor.UpdateAlsRequestBody
import app.health.sensor.UpdateUvRequestBody
import app.network.request.apiCall
import app.result.ApiResultFallback
import app.result.Result2.ErrorResult as Error
import app.result.Result2.Loading
import app.result.Result2.Success
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun lightUpdate(
    deps: LightUpdateDependencies,
    uvLightId: String?,
    ambientLightId: String?
) = coroutineScope {
    val uvLightRepository = deps.lightRepository
    val logger = deps.logger
    logger.info("sending light uv($uvLightId) - ambient($ambientLightId)")

    // A null id skips the repository call and yields an empty list, which later becomes
    // Success(Unit) without any network request.
    val uvList = uvLightId?.let { uvLightRepository.getLightUv(it) }.orEmpty()
    logger.info("uv light: ${uvList.size}")
    val ambientList = ambientLightId?.let { uvLightRepository.getLightAls(it) }.orEmpty()
    logger.info("ambient temperatures: ${ambientList.size}")

    // Run body and ambient updates in parallel
    val bodyUpdate = async {
        val bodyResult = if (uvList.isEmpty()) Success(Unit) else {
            val body = UpdateUvRequestBody(uvList)
            deps.bodyApi.apiCall {
                updateUv(body)
            }.toResult()
        }
        logger.info("uv light result: $bodyResult")
        bodyResult
    }
    val ambientUpdate = async {
        val ambientResult = if (ambientList.isEmpty()) Success(Unit) else {
            val body = UpdateAlsRequestBody(ambientList)
            deps.ambientApi.apiCall {
                updateAls(body)
            }.toResult()
        }
        logger.info("ambient light result: $ambientResult")
        ambientResult
    }

    val bodyResponse = bodyUpdate.await()

    // The ambient result is only returned when the body update succeeded
    try {
        // When the UV upload fails, the ambient upload is not cancelled. coroutineScope still
        // waits for it to finish before returning, even though its result is discarded.
        when (bodyResponse) {
            is Success -> ambientUpdate.await()
            is Error, is Loading -> bodyResponse
        }
    } catch (e: Exception) {
        getLogger().error("failed to map result: ${e.message}")
        ApiResultFallback
    }
}
