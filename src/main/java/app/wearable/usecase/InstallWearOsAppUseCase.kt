/*
 * Asks a connected Wear OS device to open the URL from the wearable_play_store_url resource, using
 * a BROWSABLE VIEW intent. The call suspends until the remote start completes. Any exception
 * there, or while building the intent, becomes ApiResultFallback.
 */
package app.wearable.usecase

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.concurrent.futures.await
import app.result.ApiResultFallback
import app.result.Result2
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.talratix.guarda.R

class InstallWearOsAppUseCase(
    private val context: Context
) {
    private val wearClient: RemoteActivityHelper by lazy { RemoteActivityHelper(context) }

    suspend operator fun invoke(wearOSPackageName: String): Result2<Unit> {
        return try {
            val marketIntent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse(context.getString(R.string.wearable_play_store_url)))
            // wearOSPackageName is passed as startRemoteActivity's target node id, which selects
            // the receiving device.
            wearClient.startRemoteActivity(marketIntent, wearOSPackageName).await()
            Result2.Success(Unit)
        } catch (e: Exception) {
            ApiResultFallback
        }
    }
}
