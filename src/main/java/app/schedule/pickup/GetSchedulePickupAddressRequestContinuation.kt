/*
 * Fetches the pickup address; a payload that isn't PickupApi throws ClassCastException.
 */
package app.schedule.pickup

import app.pickup.api.PickupApi

class GetSchedulePickupAddressRequestContinuation(
    private val provider: SchedulePickupAddressServiceCodeProvider,
) {
    suspend fun invoke() = (provider.payload as PickupApi).getPickupAddress()
}
