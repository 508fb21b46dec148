/*
 * Wraps a source flow so each collection sends its values through a collector chosen by kind:
 * SetCollector for 0, ActivationJourneyCollector otherwise.
 */
package app.hub

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DispatchingFlow<T>(
    private val source: Flow<T>,
    private val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> source.collect(app.hub.SetCollector(collector))
            else -> source.collect(app.preferences2.ActivationJourneyCollector(collector))
        }
    }
}
