/*
 * Waits for a reply on one path, decodes it as the requested Parcelable and resumes the waiting
 * coroutine with either a success or the fallback result.
 */
package wearos

import android.os.Parcelable
import app.ext.parcelableFromBytes
import app.result.ApiResultFallback
import app.result.Result2
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResponseMessageListener<T : Parcelable>(
	private val continuation: CancellableContinuation<Result2<T>>,
	private val path: String,
	private val client: MessageClient,
	private val responseClass: Class<T>,
) : MessageClient.OnMessageReceivedListener {

	@Suppress("TooGenericExceptionCaught")
	override fun onMessageReceived(messageEvent: MessageEvent) {
		// Ignores messages on other paths and any that arrive after the continuation has completed
		// or been cancelled.
		if (!continuation.isActive || messageEvent.path != path) return
		// Unregistered before decoding, so later messages on this path no longer reach it even if
		// decoding fails.
		client.removeListener(this)
		try {
			val bytes = messageEvent.data
			val response = bytes.parcelableFromBytes(responseClass)
			continuation.resume(Result2.Success(response))
		} catch (ex: Exception) {
			continuation.resume(ApiResultFallback)
		}
	}
}
