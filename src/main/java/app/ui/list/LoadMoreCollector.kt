/*
 * Calls onLoadMore for each true value it receives and ignores every false one.
 */
package app.ui.list

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(
    private val onLoadMore: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            onLoadMore()
        }
    }
}
