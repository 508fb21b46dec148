/*
 * Converts each emitted day list into its distinct days, kept in first-seen order. An empty list
 * is sent downstream when the value or its day list is null.
 */
package app.reminders

import com.talratix.guarda.domain.WeekDay
import kotlinx.coroutines.flow.FlowCollector
import app.reminder.db.WeekDaysList

class WeekDayFlowCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        val weekDaysList = value as WeekDaysList?
        val weekDays: List<WeekDay>? = weekDaysList?.weekDays
        val list: List<WeekDay>? =
            if (weekDaysList != null && weekDays != null) weekDays.toList().distinct() else null
        downstream.emit(list ?: emptyList<WeekDay>())
    }
}
