/*
 * Stores page through pagerState.e. Then, when videoState.l() differs from page, it zeroes
 * progress for pagerState.s(). It then calls PagerState.x if playing, or PagerState.g if not.
 * isPlaying ends false in every path.
 */
package dashboard.academy.stories

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState


data class StoryVideoSeekJob(
    val pagerState: MutableIntState,
    val page: Int,
    val videoState: PagerState,
    val progressMap: f1.t_2<Int, Float>,
    val isPlaying: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        pagerState.e(page)
        if (videoState.l() != page) {
            progressMap[pagerState.s()] = 0f
            if (isPlaying.value) {
                PagerState.x(videoState, pagerState.s())
                isPlaying.value = false
            } else {
                PagerState.g(videoState, pagerState.s(), l0.k_2.e(200, 0, app.animation.A_2.b, 2), 2)
            }
        } else {
            isPlaying.value = false
        }
    }
}
