/*
 * Gson model of a schedule-pickup reply that maps the snake_case JSON keys onto its fields. It
 * extends OrderedErrorResponse, built with null.
 */
package app.pickup2

import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchedulePickupResponse(
    @SerializedName("can_cancel")
    val canCancel: Boolean,
    @SerializedName("has_return_order")
    val hasReturnOrder: Boolean,
    @SerializedName("return_label")
    val returnLabel: String?,
    @SerializedName("scheduled_time")
    val scheduledTime: String?,
    @SerializedName("has_schedule_pickup")
    val hasSchedulePickup: Boolean,
    @SerializedName("pickup_steps_info")
    val pickupStepsInfo: List<PickupStepsInfo>,
) : OrderedErrorResponse(null), Parcelable
