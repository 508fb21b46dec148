/*
 * Wraps the available dates, keyed by day string, and answers three queries on them: the earliest
 * schedule, the slots of one day filtered by time of day, and whether a calendar's day has any
 * entry. The map is only read here, never changed.
 */
package app.booking.slot

import app.util.date.toDateString
import com.talratix.guarda.common.utils.date.TimeOfDay
import java.util.Calendar
import utils.sortKeyOf

data class ScheduleInfo(
    val availableDates: HashMap<String, AvailableDate>
) {

    /**
     * Linear scan keeping the entry whose sortKeyOf value compares lowest. On ties, the first
     * entry in HashMap iteration order wins. An empty map gives null.
     */
    val earliestSchedule: AvailableDate?
        get() = availableDates.values.run {
            val iterator = iterator()

            when (iterator.hasNext()) {
                false -> null
                true -> {
                    var destItem = iterator.next()

                    if (iterator.hasNext()) {
                        var maxValue = sortKeyOf(destItem.toDisplayDate())

                        do {
                            val item = iterator.next()
                            val similiarValue = sortKeyOf(item.toDisplayDate())

                            when ((maxValue compareTo similiarValue) > 0) {
                                true -> {
                                    maxValue = similiarValue
                                    destItem = item
                                }
                                false -> Unit
                            }
                        } while (iterator.hasNext())
                    }

                    destItem
                }
            }
        }

    /**
     * An unknown day gives null. A known day with no matching slot gives an empty list. The result
     * is a new list, not the stored one.
     */
    fun getSlotsAt(day: String, timeOfDay: TimeOfDay): ArrayList<AvailableSlot>? = availableDates[day]
        ?.slots
        ?.filter {
            it.timeOfDay == timeOfDay
        }
        ?.let { arrayListOf<AvailableSlot>().apply { addAll(it) } }

    /** Whether [calendar]'s day has a schedule. */
    fun isAvailable(calendar: Calendar): Boolean = availableDates.containsKey(calendar.toDateString())
}
