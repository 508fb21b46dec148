package app.wear.os

import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.Device
import kotlinx.coroutines.flow.Flow
import wear.WearableConnection

/**
 * Wear OS link, adding companion-app checks and a device status stream.
 */
interface WearOS : WearableConnection {
    /** The connected watch that has the companion app, null when none has it. */
    suspend fun isCompanionAppInstalled(): Result<Device?>
    suspend fun checkStatus()
    fun statusFlow(): Flow<Result<Device>>
    /** The watches connected now (the enrollment's wearable step checks it before the brand list). */
    suspend fun isConnected(): app.result.Result2<List<Device>>
}
