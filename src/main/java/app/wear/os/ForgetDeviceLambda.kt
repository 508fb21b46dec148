/*
 * Overwrites the node fields of the /paired data item and reports success once the put finishes,
 * or the fallback error if it throws.
 */
package app.wear.os

import app.result.Result2 as Result
import app.result.ApiResultFallback as genericError
import com.google.android.gms.wearable.PutDataMapRequest
import kotlinx.coroutines.tasks.await
import logging.error
import logging.info

internal suspend fun WearOSImpl.forgetDevice(): Result<Unit> {
    val request = PutDataMapRequest.create("/paired").run {
        dataMap.putString("wearable_node", "")
        dataMap.putString("phone_node", "")
        // A fresh timestamp makes each put differ, so the data layer sees a change even when the
        // node fields match.
        dataMap.putLong("force_update", System.currentTimeMillis())
        asPutDataRequest().setUrgent()
    }
    return try {
        logger.info("forgetting device")
        dataClient.putDataItem(request).await()
        Result.Success(Unit)
    } catch (e: Exception) {
        logger.error("failed to forget: ${e.message}")
        genericError
    }
}
