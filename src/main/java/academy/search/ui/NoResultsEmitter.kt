/*
 * Builds a coroutine block that sends the fixed "search_no_results" key to the feedback callback.
 */
package academy.search.ui

import kotlinx.coroutines.CoroutineScope

internal fun emitNoResults(
    onShareFeedback: (String) -> Unit
): suspend CoroutineScope.() -> Unit = {
    onShareFeedback("search_no_results")
}
