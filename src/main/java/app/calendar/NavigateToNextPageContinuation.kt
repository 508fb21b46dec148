/*
 * Suspendable action that animates the held calendar state to its next page and ignores the
 * coroutine scope it receives.
 */
package app.calendar

import rL.CoroutineScope
import rL.animateToNextPage
import y0.ComposeState

class NavigateToNextPageContinuation(
    val calendarState: ComposeState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animateToNextPage(calendarState)
    }
}
