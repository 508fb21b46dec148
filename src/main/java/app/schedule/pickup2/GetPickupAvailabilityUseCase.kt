/*
 * Fetches pickup availability from the service, maps the reply into a PickupAvailability, and on
 * success stores its available states in the shared PickupStateList. That list is what
 * getSchedulePickupCache reads, so a successful fetch here also fills that cache.
 */
package app.schedule.pickup2

import api.ApiResult
import app.ui.helpers.ErrorMapper
import app.ext.getLogger
import app.logging.error
import app.mapping.PickupAvailabilityMapper
import app.pickup.PickupAvailability
import app.pickup.PickupStateList
import app.schedule.pickup.PickupServiceCodeProvider
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingErrorResult
import app.result.Result2
import app.result.Result2.Success

class GetPickupAvailabilityUseCase(
    private val source: PickupServiceCodeProvider,
    val schedulePickupCache: PickupStateList
) {
    suspend fun fetchAvailability(): Result2<*> {
        val result = source.apiCall {
            source.getPickupAvailability()
        }
        return when (result) {
            is ApiResult.Success<*> -> {
                val value = result.value
                // A success with no body yields ApiResultFallback rather than an empty
                // availability.
                if (value != null) {
                    // A mapper exception is logged and returns MappingErrorResult. That is
                    // ApiResultFallback under an alias, so callers cannot tell a mapping failure
                    // from an empty body.
                    try {
                        Success(
                            PickupAvailabilityMapper.map(value)
                        )
                    } catch (e: Exception) {
                        getLogger().error("failed to map result: $e", e)
                        MappingErrorResult
                    }
                } else {
                    ApiResultFallback
                }
            }
            is ApiResult.ApiError -> {
                // ErrorMapper builds the error result from the error code and data.
                ErrorMapper.map(result.errorCode, result.errorData)
            }
        }.also { result ->
            if (result is Success<*>) {
                schedulePickupCache.states = (result.data as PickupAvailability).availableStates
            }
        }
    }
}
