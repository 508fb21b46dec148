/*
 * Flow whose collect subscribes to the stored upstream through InvertedBooleanCollector, so each
 * upstream value arrives negated.
 */
package app.home.viewmodel

import app.preferences2.HasPendingActionsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvertedBooleanFlow(upstream: HasPendingActionsFlow) : Flow<Boolean> {
    private val upstream: Flow<Boolean> = upstream

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InvertedBooleanCollector(collector))
    }
}
