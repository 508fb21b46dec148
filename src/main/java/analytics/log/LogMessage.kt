/*
 * Holds a log entry's kind and text, stamped with its creation time; equality and hashing include
 * that time.
 */
package analytics.log

import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind
import java.util.Date

class LogMessage(
  val kind: LogKind,
  val message: String
) {
  /**
   * Set when the instance is built, so two messages with equal kind and text made at different
   * moments are not equal.
   */
  val dateTime = Date()

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is LogMessage -> false
    kind != other.kind -> false
    message != other.message -> false
    dateTime != other.dateTime -> false
    else -> true
  }

  override fun hashCode(): Int {
    var result = kind.hashCode()
    result = result * 31 + message.hashCode()
    result = result * 31 + dateTime.hashCode()
    return result
  }

  override fun toString(): String = "LogMessage(kind=$kind, message=$message, dateTime=$dateTime)"
}
