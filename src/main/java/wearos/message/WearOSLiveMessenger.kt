/*
 * Sends Parcelable payloads to a Wear OS node through MessageClient and returns the outcome as
 * Result2. Both methods turn optional data into parcel bytes, sending an empty array for null,
 * then either await the plain send or hand off to sendAndWaitForResponse for a typed reply. Thrown
 * failures become ApiResultFallback.
 */
package wearos.message

import android.content.Context
import android.os.Parcelable
import app.ext.toParcelBytes
import app.result.ApiResultFallback
import app.result.Result2
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageClient
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import wearos.sendAndWaitForResponse

class WearOSLiveMessenger(
    val messageClient: MessageClient,
    client: CapabilityClient,
    context: Context,
) {

    /**
     * Cancellation is rethrown; any other exception becomes ApiResultFallback.
     */
    suspend fun sendMessage(
        nodeId: String,
        path: String,
        data: Parcelable? = null,
    ): Result2<Unit> =
        try {
            val bytes = data?.toParcelBytes() ?: ByteArray(0)
            messageClient.sendMessage(nodeId, path, bytes).await()
            Result2.Success(Unit)
        } catch (e: Exception) {
            // Checked inside the catch because CancellationException is itself an Exception and
            // would otherwise be swallowed here.
            currentCoroutineContext().ensureActive()
            ApiResultFallback
        }

    suspend fun <T : Parcelable> sendMessageWithResponse(
        nodeId: String,
        path: String,
        data: Parcelable? = null,
        responseType: Class<T>,
        timeoutMs: Long = 5000,
    ): Result2<T> =
        try {
            val bytes = data?.toParcelBytes() ?: ByteArray(0)
            // The Result2 from sendAndWaitForResponse is returned as is; only thrown exceptions
            // reach the catch.
            messageClient.sendAndWaitForResponse(nodeId, path, bytes, responseType, timeoutMs)
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            ApiResultFallback
        }
}
