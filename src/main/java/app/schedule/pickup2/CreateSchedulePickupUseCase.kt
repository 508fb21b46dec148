/*
 * Builds a pickup request from an order id, an address and a chosen slot, sends it through the API
 * client, and converts the reply into a Result2.
 */
package app.schedule.pickup2

import api.ApiResult
import app.account.programs.ServiceCodeProvider
import app.booking.slot.AvailableSlot
import app.booking.slot.DateUtils2.formatDateWithPattern
import app.ext.parseResponse
import app.pickup.CreateSchedulePickupRequestBody
import app.pickup.PickupAddress
import app.pickup.PickupPayload
import app.pickup.PickupSchedule
import app.result.ApiResultFallback
import app.result.Result2
import app.result.Result2.Success

class CreateSchedulePickupUseCase(
    private val apiClient: ServiceCodeProvider
) {
    suspend fun createPickup(
        storeOrderId: Int?,
        streetAddress: String,
        city: String,
        state: String,
        zipCode: String,
        slot: AvailableSlot,
    ): Result2<*> {
        // The slot's date is formatted with the pattern "yyyy-MM-dd", and its time key is passed
        // as is. A null storeOrderId is forwarded unchanged.
        val request = CreateSchedulePickupRequestBody(
            storeOrderId,
            PickupPayload(
                PickupSchedule(
                    date = "yyyy-MM-dd".formatDateWithPattern(slot.date),
                    time = slot.timeKey,
                ),
                PickupAddress(
                    address = streetAddress,
                    state = state,
                    city = city,
                    zipCode = zipCode
                )
            )
        )
        return apiClient.apiCall {
            apiClient.createSchedulePickup(request)
        }.let {
            // A success with a null body becomes ApiResultFallback. An error body goes to
            // parseResponse with SchedulePickupError as the target type, so the server's
            // error_description can reach callers.
            when (it) {
                is ApiResult.Success -> it.value?.let { data -> Success(data) }
                    ?: ApiResultFallback
                is ApiResult.ApiError -> parseResponse(SchedulePickupError::class.java, it.errorData)
            }
        }
    }
}
