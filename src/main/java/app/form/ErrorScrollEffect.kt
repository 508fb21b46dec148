/*
 * When the flag is set, launches scrollToError in the given scope without awaiting it, then
 * immediately passes false to onScrollPerformed.
 */
package app.form

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ErrorScrollEffect(
    shouldScrollToError: Boolean,
    coroutineScope: CoroutineScope,
    onScrollPerformed: (Boolean) -> Unit,
    scrollToError: suspend () -> Unit
) {
    if (shouldScrollToError) {
        coroutineScope.launch(
            block = { scrollToError() }
        )
        onScrollPerformed(false)
    }
}
