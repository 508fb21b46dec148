package firmwareupdate

import app.buffer.json.BufferConfigBase

internal class ResetConnectionSuspend(private val manager: FirmwareUpdateManager) {
    suspend fun invoke(): Boolean {
        val defaultManager = manager.defaultManager
        return defaultManager?.let { manager ->
            manager.sendRequest(5, null, 2500L, BufferConfigBase::class.java).isSuccess()
        } == true
    }
}
