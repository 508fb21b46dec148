/*
 * Throttles firmware update checks by reading the last successful check time from preferences and
 * returning early unless the check is forced or enough time has passed. Otherwise it asks
 * WearFirmware whether an update is pending. Only a success writes a new timestamp, so a failed
 * check is retried on the next call.
 */
package wearable.usecases

import firmware3.WearFirmware
import app.chipper2.EventLogger
import app.preferences2.WearablePreferences
import app.result.Result2 as DataResult
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CheckPendingFirmwareUpdateUseCase(
    private val wearFirmware: WearFirmware,
    private val wearablePreference: WearablePreferences,
) {

    companion object {
        private val CHECK_INTERVAL_MILLIS =
            TimeUnit.HOURS.toMillis(3) // every 3 hours
    }

    private val logger by lazy {
        EventLogger.create(
            CheckPendingFirmwareUpdateUseCase::class.java.simpleName
        )
    }

    suspend fun checkForUpdate(alwaysCheckForUpdates: Boolean) {
        val lastTime = wearablePreference.firmwareCheckThrottle.readTimestamp()

        // abs lets a stored time in the future still expire, as a distance from now. For example,
        // a check one hour ago gives 3,600,000 ms, which is below 10,800,000, so the call returns.
        if (alwaysCheckForUpdates ||
            abs(Date().time - lastTime.time) >= CHECK_INTERVAL_MILLIS
        ) {
            // check again
        } else {
            logger.debug("already checked for pending firmware update: $lastTime")

            return
        }

        val checkResult = wearFirmware.checkPending()
        if (checkResult is DataResult.Success) {
            val hasNewUpdate = checkResult.data

            logger.debug("new firmware update: $hasNewUpdate")
            // The result's value is only logged, so the timestamp moves forward whether or not an
            // update exists.
            wearablePreference.firmwareCheckThrottle.writeTimestamp(Date())
        }

        if (checkResult is DataResult.ErrorResult) {
            logger.error("failed to check for new updates: $checkResult")
        }
    }
}
