/*
 * A cold flow that turns each raw socket result into a decoded PinnedAction, or null, by
 * collecting upstream through pinUpdates.
 */
package app.chat.socket

import app.result.Result2 as Result
import chat.pinnedaction.PinnedAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow(
  private val upstream: Flow<Result<Array<Any?>>>,
) : Flow<PinnedAction?> {
  override suspend fun collect(collector: FlowCollector<PinnedAction?>) {
    upstream.collect(collector.pinUpdates())
  }
}
