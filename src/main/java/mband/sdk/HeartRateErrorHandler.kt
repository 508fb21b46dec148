package mband.sdk

import app.chipper2.EventLogger

/**
 * Only logs; the error is not rethrown.
 */
internal fun MBandSDK.heartRateErrorHandler(error: Throwable) {
    EventLogger.error(LoggerHolder.getLogger(), "heart rate notifications error", error)
}
