/*
 * Forwards each page index emitted by a flow unchanged to onPageChanged.
 */
package authentication

import kotlinx.coroutines.flow.FlowCollector

class PageChangeCollector(
    private val onPageChanged: (Int) -> Unit,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onPageChanged(value)
    }
}
