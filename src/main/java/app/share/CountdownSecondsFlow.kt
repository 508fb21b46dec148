/*
 * Wraps a MutableStateFlow of milliseconds and re-emits each value through a delegating collector.
 * Collecting never completes, because a state flow never does.
 */
package app.share

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class CountdownSecondsFlow(
    val upstream: MutableStateFlow<Long>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(CountdownSecondsCollector(collector))
    }

    class CountdownSecondsCollector(
        val collector: FlowCollector<Long>,
    ) : FlowCollector<Long> {
        /**
         * For example, an upstream value of 2500 emits 1500, and an upstream value of 400 emits 0.
         */
        override suspend fun emit(value: Long) {
            // One second less than the upstream value, never negative
            collector.emit(maxOf(value - 1000, 0L))
        }
    }
}
