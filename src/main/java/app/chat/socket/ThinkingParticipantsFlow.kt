/*
 * Cold flow of thinking events: each collection collects upstream afresh, routing its results
 * through thinkingEvents so only decoded events reach the collector.
 */
package app.chat.socket

import app.chat.domain.IncomingThinkingEvent
import app.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThinkingParticipantsFlow(
  private val upstream: Flow<Result<Array<Any?>>>,
  private val manager: ThinkingManager,
) : Flow<IncomingThinkingEvent> {
  override suspend fun collect(collector: FlowCollector<IncomingThinkingEvent>) {
    upstream.collect(collector.thinkingEvents())
  }
}
