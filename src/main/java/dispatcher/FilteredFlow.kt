/*
 * Re-emits only the upstream events whose runtime class passes isInstance for the given type, so
 * subclasses pass too, and each collect subscribes to upstream anew.
 */
package dispatcher

import app.choice.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

/**
 * A filtered flow that only emits messages of the given type
 */
class FilteredFlow(
    private val upstream: Flow<Event2>,
    private val type: KClass<*>
) : Flow<Event2> {
    override suspend fun collect(collector: FlowCollector<Event2>) {
        upstream.collect { message ->
            if (type.isInstance(message)) {
                @Suppress("UNCHECKED_CAST")
                collector.emit(message as Event2)
            }
        }
    }
}
