/*
 * Decodes the first element of each successful socket result as an IncomingThinkingEvent and
 * forwards it; failures and empty results emit nothing, while an undecodable payload throws out of
 * emit.
 */
package app.chat.socket

import app.chat.domain.IncomingThinkingEvent
import app.result.Result2 as Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal fun FlowCollector<IncomingThinkingEvent>.thinkingEvents(): FlowCollector<Result<Array<Any?>>> =
  object : FlowCollector<Result<Array<Any?>>> {
    override suspend fun emit(value: Result<Array<Any?>>) {
      val event = when (value) {
        is Result.Success -> value.data.firstOrNull()?.toString()?.let {
          Json(builderAction = ThinkingJsonConfig).decodeFromString<IncomingThinkingEvent>(it)
        }
        else -> null
      }
      event?.also { this@thinkingEvents.emit(it) }
    }
  }
