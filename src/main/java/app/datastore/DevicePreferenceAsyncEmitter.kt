/*
 * Lets a collector of Device? take raw stored strings, decoding each one as JSON with Gson first.
 */
package app.datastore

import app.chipper2.EventLogger
import app.logging.error
import com.google.gson.Gson
import com.talratix.guarda.domain.wearable.Device
import kotlinx.coroutines.flow.FlowCollector

class DevicePreferenceAsyncEmitter<T>(private val downstream: FlowCollector<Device?>) : FlowCollector<T> {
	
	override suspend fun emit(value: T) {
		var device: Device? = null
		value as String
		try {
			if (value.isNotEmpty()) {
				device = Gson().fromJson(value, Device::class.java)
			}
		} catch (exception: Exception) {
			EventLogger.DEBUG_LOGGER.error("Unable to parse wearable device: $exception", exception)
		}
		// Gets null for an empty string or a parse failure, so each input yields exactly one
		// downstream emission.
		downstream.emit(device)
	}
}
