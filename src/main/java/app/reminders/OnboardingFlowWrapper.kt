package app.reminders

import onboarding2.OnboardingFlowMapper
import app.preferences2.DelegatingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The onboarding half of what R8 had merged into FlowWrapper (its kinds other than 0). Nothing
 * builds it and its mapper is missing, so it stays out of the build.
 */
class OnboardingFlowWrapper(
    val upstream: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    /**
     * Any kind but 0 casts upstream to DelegatingFlow, so collect throws ClassCastException if it
     * is not one.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            else -> (upstream as DelegatingFlow).collect(OnboardingFlowMapper(collector))
        }
    }
}
