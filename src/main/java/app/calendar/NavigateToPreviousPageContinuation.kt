/*
 * Suspendable action that animates the held calendar state back one page and leaves the coroutine
 * scope passed in unused.
 */
package app.calendar

import rL.CoroutineScope
import rL.animateToPreviousPage
import y0.ComposeState

class NavigateToPreviousPageContinuation(
    val calendarState: ComposeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animateToPreviousPage(calendarState)
    }
}
