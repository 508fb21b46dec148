/*
 * Turns messages on /workout-data into WorkoutDataUpdate values and pushes them into a
 * callbackFlow's producer. Messages on other paths are skipped, as is everything that arrives once
 * the producer is no longer active.
 */
package wearos

import app.ext.parcelableFromBytes
import app.wear.data.WorkoutDataUpdate
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

internal class WorkoutDataListener(
	private val collector: ProducerScope<WorkoutDataUpdate>,
) : MessageClient.OnMessageReceivedListener {

	@Suppress("TooGenericExceptionCaught")
	override fun onMessageReceived(event: MessageEvent) {
		if (!collector.isActive || event.path != "/workout-data") return
		try {
			val update = event.data.parcelableFromBytes(WorkoutDataUpdate::class.java)
			// trySend does not suspend, so if the channel cannot accept the value the update is
			// lost instead of blocking the callback.
			collector.trySend(update)
		} catch (ex: Exception) {
			// Payloads that cannot be read are dropped
		}
	}
}
