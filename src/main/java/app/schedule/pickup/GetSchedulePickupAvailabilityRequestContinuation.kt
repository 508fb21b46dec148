/*
 * Fetches pickup availability; a payload that isn't PickupApi throws ClassCastException.
 */
package app.schedule.pickup

import app.pickup.api.PickupApi

class GetSchedulePickupAvailabilityRequestContinuation(
    private val provider: PickupServiceCodeProvider,
) {
    suspend fun invoke() = (provider.payload as PickupApi).getPickupSchedule()
}
