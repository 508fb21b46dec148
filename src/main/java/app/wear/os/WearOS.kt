package app.wear.os

import app.result.Result2 as Result
import com.talratix.guarda.domain.wearable.Device
import wear.WearableConnection

/**
 * Wear OS link, adding companion-app checks and a device status stream.
 */
interface WearOS : WearableConnection {
    suspend fun isCompanionAppInstalled()
    suspend fun checkStatus()
    fun statusFlow(): uL.f_2<Result<Device>>
}
