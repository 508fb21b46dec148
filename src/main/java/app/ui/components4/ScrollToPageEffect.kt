/*
 * Suspends while the state animates to targetPage's anchor; label clicks launch it in a coroutine.
 */
package app.ui.components4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

@ExperimentalFoundationApi
suspend fun ScrollToPageEffect(pagerState: AnchoredDraggableState<Int>, targetPage: Int) {
    pagerState.animateTo(targetPage)
}
