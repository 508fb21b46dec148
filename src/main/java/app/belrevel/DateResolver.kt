/*
 * Picks the date to show for a status step and formats it for display.
 */
package app.belrevel

import app.booking.slot.DateUtils2
import kit.delivery2.BelreVelStatus

object DateResolver {

    fun resolveDisplayDate(status: BelreVelStatus, statusName: String, fallbackDate: String?): String? {
        var date = fallbackDate
        // The createdAt of the first timeline entry whose status equals statusName overrides
        // fallbackDate. If there is no match, no timeline, or a null createdAt, the fallback is
        // kept, and null stays null.
        status.statusTimeline?.let { timeline ->
            val timelineStatus = timeline.firstOrNull { it.status == statusName }
            timelineStatus?.createdAt?.let { date = it }
        }
        date?.let {
            return with(DateUtils2) {
                it.reformatWithAmPm(
                    inFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    outFormat = "MMM dd"
                )
            }
        }
        return null
    }
}
