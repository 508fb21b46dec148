/*
 * Decodes the first element of each successful socket result as an IncomingTypingEvent with the
 * lenient settings and forwards it; failures and empty results are dropped, and undecodable
 * payloads throw.
 */
package app.chat.socket

import app.chat.domain.IncomingTypingEvent
import app.result.Result2 as Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal fun FlowCollector<IncomingTypingEvent>.typingEvents(): FlowCollector<Result<Array<Any?>>> =
  object : FlowCollector<Result<Array<Any?>>> {
    override suspend fun emit(value: Result<Array<Any?>>) {
      val event = when (value) {
        is Result.Success -> value.data.firstOrNull()?.toString()?.let {
          Json(builderAction = HeartbeatJsonConfig).decodeFromString<IncomingTypingEvent>(it)
        }
        else -> null
      }
      event?.also { this@typingEvents.emit(it) }
    }
  }
