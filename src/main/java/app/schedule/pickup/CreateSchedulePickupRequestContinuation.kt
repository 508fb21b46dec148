package app.schedule.pickup

import app.account.programs.ServiceCodeProvider
import app.pickup.CreateSchedulePickupRequestBody
import app.pickup.api.PickupApi

class CreateSchedulePickupRequestContinuation(
    private val pickupRequest: ServiceCodeProvider,
    private val params: CreateSchedulePickupRequestBody,
) {
    /**
     * The request's service must be a PickupApi, otherwise the cast throws ClassCastException.
     */
    suspend fun invoke() = (pickupRequest.request as PickupApi).schedulePickup(params)
}
