package dashboard.academy.stories

data class StoryVideoSeekJob(
    val pagerState: S0.r0_2,
    val page: Int,
    val videoState: y0.K_2,
    val progressMap: f1.t_2<Int, Float>,
    val isPlaying: S0.t0_2<Boolean>,
) {
    /**
     * Progress is reset only when videoState.l() differs from page. isPlaying is false after every
     * path.
     */
    suspend operator fun invoke() {
        pagerState.e(page)
        if (videoState.l() != page) {
            progressMap[pagerState.s()] = 0f
            if (isPlaying.value) {
                y0.K_2.x(videoState, pagerState.s())
                isPlaying.value = false
            } else {
                y0.K_2.g(videoState, pagerState.s(), l0.k_2.e(200, 0, app.animation.A_2.b, 2), 2)
            }
        } else {
            isPlaying.value = false
        }
    }
}
