package app.wearable.usecase

import android.content.Context
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.game.components.awaitFuture
import app.game.components.buildDeepLinkUri
import app.result.ApiResultFallback
import app.result.Result2
import app.wear.RemoteStartResolver
import app.wear.WearableClient

class OpenWearOsPairFlowUseCase(
    private val context: Context
) {
    private val wearClient: WearableClient by lazy { WearableClient(context) }

    suspend operator fun invoke(wearDeviceId: String): Result2<Unit> {
        return try {
            // Built inside the try, so a failure here also yields the fallback.
            val deepLinkUri = context.buildDeepLinkUri()
            val pairFlowIntent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(deepLinkUri)
            // Suspends until the resolver completes or fails the future.
            CallbackToFutureAdapter.getFuture(RemoteStartResolver(pairFlowIntent, wearClient, wearDeviceId)).awaitFuture()
            Result2.Success(Unit)
        } catch (e: Exception) {
            // All errors collapse to one fallback, so callers cannot tell which step failed.
            ApiResultFallback
        }
    }
}
