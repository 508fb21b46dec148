package app.reminders

import onboarding2.OnboardingFlowMapper
import app.preferences2.DelegatingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(
    val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    /**
     * Any kind but 0 casts upstream to DelegatingFlow, so collect throws ClassCastException if it
     * is not one.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(ReminderSchedulerMappingCollector(collector))
            else -> (upstream as DelegatingFlow).collect(OnboardingFlowMapper(collector))
        }
    }
}
