/*
 * Resets the device through the default manager. It returns false when there is no manager or the
 * reset fails.
 */
package firmwareupdate

internal class ResetConnectionSuspend(private val manager: FirmwareUpdateManager) {
    suspend fun invoke(): Boolean {
        val defaultManager = manager.defaultManager
        return defaultManager?.let { manager ->
            manager.reset().isSuccess()
        } == true
    }
}
