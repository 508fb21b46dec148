package app.pickup2

import android.os.Parcelable
import api.OrderedErrorResponse
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these properties; returnLabel and scheduledTime may be
 * null.
 */
@Parcelize
data class SchedulePickupResponse(
    @b_2("can_cancel")
    val canCancel: Boolean,
    @b_2("has_return_order")
    val hasReturnOrder: Boolean,
    @b_2("return_label")
    val returnLabel: String?,
    @b_2("scheduled_time")
    val scheduledTime: String?,
    @b_2("has_schedule_pickup")
    val hasSchedulePickup: Boolean,
    @b_2("pickup_steps_info")
    val pickupStepsInfo: List<PickupStepsInfo>,
) : OrderedErrorResponse(null), Parcelable
