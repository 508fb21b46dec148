/*
 * Holds a pickup's scheduling state: cancel and return flags, an optional label and time, and its
 * steps.
 */
package app.pickup2

data class SchedulePickup(
    val canCancel: Boolean,
    val hasReturnOrder: Boolean,
    val returnLabel: String?,
    val scheduledTime: String?,
    val hasSchedulePickup: Boolean,
    val pickupStepsInfo: ArrayList<PickupStepsInfo>,
)
