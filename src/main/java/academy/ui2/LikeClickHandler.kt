/*
 * Sends a like value for an episode to the like use case, with a null id passed through orZero
 * first.
 */
package academy.ui2

import extensions.orZero

class LikeClickHandler(
    private val viewModel: AcademyViewModel,
    private val episodeId: Int?,
    private val likeValue: Int
) {
    suspend operator fun invoke() {
        val safeEpisodeId = episodeId.orZero()
        viewModel.likeEpisodeUseCase(safeEpisodeId, likeValue)
    }
}
