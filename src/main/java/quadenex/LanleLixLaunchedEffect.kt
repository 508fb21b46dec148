/*
 * A coroutine block that animates the pager to the page index held in the form state.
 */
package quadenex

import androidx.compose.foundation.pager.PagerState
import app.form.state.FormState
import kotlinx.coroutines.CoroutineScope
internal class LanleLixLaunchedEffect(
    val state: PagerState,
    val step: FormState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.animateScrollToPage(step.pageSelectedIndex)
    }
}
