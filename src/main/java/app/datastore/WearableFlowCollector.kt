/*
 * Turns a collector of nullable Device values into a collector of Booleans.
 */
package app.datastore

import com.talratix.guarda.domain.wearable.Device as Device2
import kotlinx.coroutines.flow.FlowCollector

// Forwards whether a paired wearable is present.
class WearableFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Device2?> {

    override suspend fun emit(value: Device2?) {
        // Null maps to false, and any device maps to true.
        collector.emit(value != null)
    }
}
