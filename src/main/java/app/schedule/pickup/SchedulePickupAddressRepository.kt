package app.schedule.pickup

import api.ApiResult
import app.logging.error
import app.ext.getLogger
import app.pickup.SchedulePickupAddress
import app.pickup.SchedulePickupAddressResponse
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper

/**
 * The member's pickup address (GET v1/schedule-pickup/address): the job that R8 merged into
 * app.mind.session.HealthDataRepository, moved here with its request.
 */
class SchedulePickupAddressRepository(private val delegate: SchedulePickupAddressServiceCodeProvider) {

    /**
     * A null payload yields ApiResultFallback, and an API error is translated by ErrorMapper from
     * its code and message.
     */
    suspend fun getSessionDetails(): Result2<SchedulePickupAddress> {
        val service = delegate
        return when (val result = service.apiCall { service.getSchedulePickupAddress() }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    // The cast is inside the try, so a payload of another type is logged and
                    // returned as MappingFailure instead of being thrown.
                    val response = data as SchedulePickupAddressResponse
                    Result2.Success(
                        SchedulePickupAddress(
                            response.address,
                            response.selectedState,
                            response.zipcode,
                            response.city
                        )
                    )
                } catch (e: Exception) {
                    getLogger().error("failed to map result: $e", e)
                    MappingFailure
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
