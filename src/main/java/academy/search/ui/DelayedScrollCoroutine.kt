/*
 * Builds a coroutine block that passes index to the state's g method.
 */
package academy.search.ui

import kotlinx.coroutines.CoroutineScope
import y0.b_2

internal fun scrollToIndex(
    state: b_2,
    index: Int
): suspend CoroutineScope.() -> Unit = {
    state.g(index)
}
