/*
 * Chooses how to collect upstream by kind: kind 0 decodes stored JSON into devices, and any other
 * kind wraps the collector in X_2.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util.constant.X_2

class FlowDispatcher(
	private val upstream: Flow<*>,
	private val kind: Int
) : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		// kind 0 parses the stored JSON into a device
		when (kind) {
			0 -> {
				// Upstream must be a StringPreferenceFlow here, or the cast throws.
				val downstream = DevicePreferenceAsyncEmitter<Any?>(collector)
				(upstream as StringPreferenceFlow).collect(downstream)
			}
			else -> {
				upstream.collect(X_2(collector))
			}
		}
	}
}
