package analytics.log

import com.segment.analytics.kotlin.core.a_2
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind

fun a_2.Companion.logMessage(
  message: String,
  kind: LogKind
) {
  val logger = a_2.x
  // Built even for DEBUG, which is then dropped, so logDebug never reaches the logger.
  val logMessage = LogMessage(kind, message)
  // Debug messages are not forwarded to the logger
  when (kind) {
    LogKind.DEBUG -> return
    else -> logger.log(logMessage)
  }
}
