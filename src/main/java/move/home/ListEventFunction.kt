/*
 * Passes each received list to updateState, wrapped in SessionResultEvents with a fixed 1.
 */
package move.home

import app.loki.ui2.SessionResultEvents

class ListEventFunction(val viewModel: MoveHomeViewModel) : suspend (List<*>) -> Unit {
    override suspend fun invoke(list: List<*>) {
        viewModel.updateState(SessionResultEvents(list, 1))
    }
}
