/*
 * Collects values from a PagerStateReader over videoState. It skips any value that arrives while
 * videoState.s() and videoState.r() differ. When the stored page differs from the new value, the
 * stored page's progress is reset to 0 and a callback gets the stored page.
 */
package dashboard.academy.stories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import paging.PagerStateReader

data class StoryProgressCollectJob(
    val videoState: PagerState,
    val pagerState: MutableIntState,
    val progressMap: f1.t_2<Int, Float>,
    val onPrevious: (prev: Int) -> Unit,
    val onNext: (prev: Int) -> Unit,
) {
    suspend operator fun invoke() {
        Al.a_2.q(PagerStateReader(videoState, 1))
            .collect {
                val newPage = (it as Number).toInt()
                if (videoState.s() != videoState.r()) {
                    return@collect
                }

                if (pagerState.s() != newPage) {
                    progressMap[pagerState.s()] = 0f
                    // With stored page 2 and new page 3, onPrevious(2) is called; new page 1 calls
                    // onNext(2).
                    if (pagerState.s() < newPage) {
                        onPrevious(pagerState.s())
                    } else {
                        onNext(pagerState.s())
                    }
                }
            }
    }
}
