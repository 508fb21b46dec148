/*
 * Forwards only true values from a Boolean flow and drops every false. Paired with first(), it
 * suspends until a condition holds.
 */
package app.gradient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    private class FilteredFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // Values are checked one by one with no buffering.
            if (value) downstream.emit(value)
        }
    }
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteredFlowCollector(collector))
    }
}
