/*
 * Copies the pickup response into SchedulePickup in constructor order, with pickupStepsInfo placed
 * in a new ArrayList.
 */
package app.measure

import app.pickup2.SchedulePickup
import app.pickup2.SchedulePickupResponse

fun SchedulePickupResponse.toSchedulePickup(): SchedulePickup =
  SchedulePickup(
    canCancel,
    hasReturnOrder,
    returnLabel,
    scheduledTime,
    hasSchedulePickup,
    ArrayList(pickupStepsInfo)
  )
