/*
 * Presents a source flow as a flow of another type. It wraps the downstream collector in one
 * chosen by an integer kind, then collects the source into that wrapper. Nothing runs until
 * collect is called, and each call collects the source again.
 */
package app.ext

import app.preferences2.ReviewJourneyMapper
import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowOperatorAdapter<T, out R>(
    private val source: Flow<T>,
    private val operatorKind: Int
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        // Kind 0 wraps each value as a success result; any other kind goes through ReviewJourneyMapper.
        val newCollector: FlowCollector<T> = when (operatorKind) {
            0 -> {
                // The cast is not checked at runtime, so kind 0 needs R to be a Boolean result.
                @Suppress("UNCHECKED_CAST")
                MapAsResultCollector(collector as FlowCollector<Result2<Boolean>>)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ReviewJourneyMapper(collector as FlowCollector<Any?>)
            }
        }
        source.collect(newCollector)
    }
}
