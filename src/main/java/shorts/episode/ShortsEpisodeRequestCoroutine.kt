package shorts.episode

import shorts.data.ShortsRepository

class ShortsEpisodeRequestCoroutine(private val repository: ShortsRepository, private val episodeId: Int) {

    /**
     * Suspends until the repository's API answers for the episode id fixed at construction.
     */
    suspend operator fun invoke() = repository.api.getEpisodePairs2(episodeId)
}
