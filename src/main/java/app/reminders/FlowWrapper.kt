/*
 * Re-emits an upstream flow through ReminderSchedulerMappingCollector when kind is 0; any other
 * kind emits nothing and completes.
 */
package app.reminders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(
    val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(ReminderSchedulerMappingCollector(collector))
        }
    }
}
