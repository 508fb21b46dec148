/*
 * Appends a schedule_pickup entry for the given day, then returns the captured pickup converted.
 * When no pickup was captured, both the order and the result are null.
 */
package app.sections

import app.home.data.HomeDataInfo
import app.measure.toSchedulePickup
import app.pickup2.SchedulePickup
import app.pickup2.SchedulePickupResponse

class SchedulePickupAction(val list: MutableList<HomeDataInfo>, val day: Int, val pickup: SchedulePickupResponse?) :
	(SchedulePickupResponse) -> SchedulePickup? {
	override fun invoke(it: SchedulePickupResponse): SchedulePickup? {
		val order = pickup?.order
		list += HomeDataInfo("schedule_pickup", day, order)
		return if (pickup != null) pickup.toSchedulePickup() else null
	}
}
