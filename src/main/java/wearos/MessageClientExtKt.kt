/*
 * Bridges the Wearable MessageClient's listener callbacks into coroutines, through a one-shot
 * request/response helper and a stream of workout updates. sendAndWaitForResponse registers a
 * ResponseMessageListener before sending, so an early reply is not missed. It then suspends until
 * that listener resumes it, the send throws, or the timeout fires, and RemoveListenerOnCancel
 * detaches the listener on cancellation. subscribe wraps a WorkoutDataListener in a callbackFlow
 * whose listener stays registered while the flow is collected.
 */
package wearos

import android.annotation.SuppressLint
import android.os.Parcelable
import app.result.ApiResultFallback
import app.result.Result2
import app.wear.data.WorkoutDataUpdate
import com.google.android.gms.wearable.MessageClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

@SuppressLint("VisibleForTests")
internal suspend fun <T : Parcelable> MessageClient.sendAndWaitForResponse(
	nodeId: String,
	path: String,
	data: ByteArray,
	responseClass: Class<T>,
	timeoutMillis: Long,
): Result2<T> = try {
	withTimeout(timeoutMillis) {
		suspendCancellableCoroutine { continuation ->
			val listener = ResponseMessageListener(continuation, path, this@sendAndWaitForResponse, responseClass)
			addListener(listener)
			try {
				sendMessage(nodeId, path, data)
			} catch (e: Exception) {
				removeListener(listener)
				continuation.resume(ApiResultFallback)
			}
			continuation.invokeOnCancellation(RemoveListenerOnCancel(this@sendAndWaitForResponse, listener))
		}
	}
} catch (e: CancellationException) {
	// Only a timeout becomes the fallback result; any other cancellation is rethrown so the
	// caller's own cancellation still propagates.
	if (e !is TimeoutCancellationException) throw e
	ApiResultFallback
} catch (ignored: Exception) {
	// Timeouts and any other non-cancellation exception all become FAILURE.
	ApiResultFallback
}

internal fun MessageClient.subscribe(): Flow<WorkoutDataUpdate> = callbackFlow {
	val listener = WorkoutDataListener(this)
	this@subscribe.addListener(listener)
	// awaitClose keeps the producer open until collection ends, then unregisters the listener.
	awaitClose { this@subscribe.removeListener(listener) }
}
