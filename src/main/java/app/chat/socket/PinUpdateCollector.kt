/*
 * Wraps a downstream collector so each socket result is decoded and forwarded; every input yields
 * exactly one emission, null for failures, empty payloads or an empty list.
 */
package app.chat.socket

import app.result.Result2 as Result
import chat.pinnedaction.PinnedAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal fun FlowCollector<PinnedAction?>.pinUpdates(): FlowCollector<Result<Array<Any?>>> =
  object : FlowCollector<Result<Array<Any?>>> {
    override suspend fun emit(value: Result<Array<Any?>>) {
      val pin = when (value) {
        // Any failure while reading the payload yields no pinned action.
        is Result.Success -> runCatching {
          value.data.firstOrNull()?.toString()?.let {
            // Only the first action of the decoded list is kept.
            Json(builderAction = HeartbeatJsonConfig).decodeFromString<List<PinnedAction>>(it).firstOrNull()
          }
        }.getOrNull()
        else -> null
      }
      this@pinUpdates.emit(pin)
    }
  }
