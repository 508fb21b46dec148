/*
 * Logs heart-rate notification failures as errors.
 */
package mband.sdk

import app.logging.error
import app.chipper2.EventLogger

internal fun MBandSDK.heartRateErrorHandler(error: Throwable) {
    LoggerHolder.getLogger().error("heart rate notifications error", error)
}
