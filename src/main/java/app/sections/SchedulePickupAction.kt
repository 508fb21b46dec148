package app.sections

import app.home.data.HomeDataInfo
import app.measure.toPayload
import app.pickup2.SchedulePickupResponse

class SchedulePickupAction(val list: MutableList<HomeDataInfo>, val day: Int, val pickup: SchedulePickupResponse?) :
	(SchedulePickupResponse) -> Any? {
	/**
	 * The argument is ignored. A null pickup still adds an entry, with a null order, and returns
	 * null.
	 */
	override fun invoke(it: SchedulePickupResponse): Any? {
		val order = pickup?.order
		list += HomeDataInfo("schedule_pickup", day, order)
		return if (pickup != null) pickup.toPayload() else null
	}
}
