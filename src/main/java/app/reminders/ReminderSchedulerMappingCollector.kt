/*
 * Adapts a flow collector. Each emitted value, which must be a list of
 * SessionReminderSchedulerEntity, is mapped to Reminder objects, sorted and passed downstream as
 * one list.
 */
package app.reminders

import com.talratix.guarda.reminders.logic.reminders.toReminder
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlinx.coroutines.flow.FlowCollector
import reminders2.Reminder

class ReminderSchedulerMappingCollector<T>(private val downstream: FlowCollector<List<Reminder>>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The sort compares by ReminderFieldMapper first and uses ReminderTimeMapper only to break
        // ties. An empty list is passed on as an empty list.
        downstream.emit(
            (value as List<SessionReminderSchedulerEntity>)
                .map { entity -> entity.toReminder() }
                .sortedWith(compareBy<Reminder>(ReminderFieldMapper, ReminderTimeMapper))
        )
    }
}
