package mband.sdk

import app.chipper2.EventLogger

/**
 * The M-Band SDK's one logger, created on first use and shared by the SDK's flows and commands.
 */
object LoggerHolder {
    @get:JvmName("getSdkLogger") val logger: EventLogger by lazy { EventLogger.create("MBandSDK") }

    fun getLogger(): EventLogger = logger
}
