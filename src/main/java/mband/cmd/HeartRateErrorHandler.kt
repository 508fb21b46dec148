/*
 * Logs heart-rate parse errors; the collector is unused, so nothing is emitted.
 */
package mband.cmd

import app.logging.error
import kotlinx.coroutines.flow.FlowCollector
import mband.sdk.LoggerHolder

class HeartRateErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        LoggerHolder.logger.error("hear rate notifications parse error", e)
    }
}
