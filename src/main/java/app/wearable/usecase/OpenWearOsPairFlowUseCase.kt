/*
 * Asks a Wear OS device to open the deep link built by buildDeepLinkUri, using a BROWSABLE VIEW
 * intent. It suspends until the remote start completes and returns Result2.Success(Unit). Any
 * exception becomes ApiResultFallback. The helper is created lazily and reused.
 */
package app.wearable.usecase

import android.content.Context
import android.content.Intent
import androidx.concurrent.futures.await
import app.game.components.buildDeepLinkUri
import app.result.ApiResultFallback
import app.result.Result2
import androidx.wear.remote.interactions.RemoteActivityHelper

class OpenWearOsPairFlowUseCase(
    private val context: Context
) {
    private val wearClient: RemoteActivityHelper by lazy { RemoteActivityHelper(context) }

    suspend operator fun invoke(wearDeviceId: String): Result2<Unit> {
        return try {
            val deepLinkUri = buildDeepLinkUri(context)
            val pairFlowIntent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(deepLinkUri)
            // wearDeviceId is the target node id, so only that device receives the intent.
            wearClient.startRemoteActivity(pairFlowIntent, wearDeviceId).await()
            Result2.Success(Unit)
        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
