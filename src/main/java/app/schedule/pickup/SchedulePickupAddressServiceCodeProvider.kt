/*
 * Wraps an untyped payload as a BaseRequest whose service code follows type, and fetches the
 * pickup address through a continuation that casts payload to PickupApi.
 */
package app.schedule.pickup

import app.network.request.BaseRequest
import retrofit2.Response
import com.talratix.guarda.network.events.ServiceCode

class SchedulePickupAddressServiceCodeProvider(
    val payload: Any,
    val type: Int,
) : BaseRequest<Any>() {
    /**
     * Only 0 yields SCHEDULE_PICKUP_ADDRESS; every other value, such as 1 or 5, gives
     * ENROLLMENT_BY_UNIT.
     */
    override val serviceCode: ServiceCode get() {
        return when (type) {
            0 -> ServiceCode.SCHEDULE_PICKUP_ADDRESS
            else -> ServiceCode.ENROLLMENT_BY_UNIT
        }
    }

    /** The member's pickup address (GET v1/schedule-pickup/address), of type 0. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSchedulePickupAddress(): Response<Any> =
        GetSchedulePickupAddressRequestContinuation(this).invoke() as Response<Any>
}
