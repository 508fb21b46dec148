/*
 * Wraps one upstream flow and picks the collector that reshapes its values by kind: 0 and 1 each
 * wrap the caller's collector in a mapper, and any other value needs the upstream to be a
 * StringPreferenceAsyncFlow.
 */
package app.preferences2

import app.datastore.OnboardingPreferenceFlow
import app.datastore.StringPreferenceAsyncFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.WorkoutHeartRateMapper

class DelegatingFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(BackgroundMusicMutedCollector(collector))
            1 -> upstream.collect(WorkoutHeartRateMapper(collector))

            else -> (upstream as StringPreferenceAsyncFlow).collect(OnboardingPreferenceFlow(collector))
        }
    }
}
