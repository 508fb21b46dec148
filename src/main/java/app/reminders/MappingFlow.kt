package app.reminders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    /**
     * Kind 0 emits de-duplicated week days; the other kind (MappedFlowCollector's) waits in
     * FeedbackSubmitterOtherJobs.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(WeekDayFlowCollector(collector))
    }
}
