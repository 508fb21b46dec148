package analytics.log

import com.segment.analytics.kotlin.core.a_2
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind

/**
 * Passes a message to [logMessage] with [LogKind.DEBUG].
 *
 * @param message the debug message to log
 */
fun a_2.logDebug(
  message: String
) = a_2.Companion.logMessage(message, LogKind.DEBUG)
