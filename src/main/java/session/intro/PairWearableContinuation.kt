/*
 * Asks the wearable connection manager for a pair-flow direction, then navigates the view model
 * there.
 */
package session.intro

import kotlinx.coroutines.CoroutineScope

internal class PairWearableContinuation(
  private val viewModel: EvveVioViewModel,
) {
  suspend fun CoroutineScope.run() {
    val direction = viewModel.wearableConnectionManager.getPairFlowDirection()
    viewModel.navigateTo(direction)
  }
}
