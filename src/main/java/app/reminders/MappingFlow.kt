package app.reminders

import app.state.MappedFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    /**
     * Kind 0 emits de-duplicated week days; any other kind goes through MappedFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(WeekDayFlowCollector(collector))
            else -> upstream.collect(MappedFlowCollector(collector))
        }
    }
}
