/*
 * Cold flow of typing events: every collect collects upstream again and routes its results through
 * typingEvents, which emits only decoded events.
 */
package app.chat.socket

import app.chat.domain.IncomingTypingEvent
import app.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TypingParticipantsFlow(
  private val upstream: Flow<Result<Array<Any?>>>,
  private val manager: TypingManager,
) : Flow<IncomingTypingEvent> {
  override suspend fun collect(collector: FlowCollector<IncomingTypingEvent>) {
    upstream.collect(collector.typingEvents())
  }
}
