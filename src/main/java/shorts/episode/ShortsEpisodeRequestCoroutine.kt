package shorts.episode

import app.audio.AudioApi
import health.calories.CaloriesServiceCodeProvider

class ShortsEpisodeRequestCoroutine(private val repository: CaloriesServiceCodeProvider, private val episodeId: Int) {

    /**
     * Suspends until the repository's API answers for the episode id fixed at construction. The
     * request must be built with an AudioApi (the academy shorts' service code).
     */
    suspend operator fun invoke() = (repository.endpoint as AudioApi).fetchShort(episodeId)
}
