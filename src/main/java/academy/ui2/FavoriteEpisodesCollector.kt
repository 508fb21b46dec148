package academy.ui2

import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2

class FavoriteEpisodesCollector(
    private val viewModel: AcademyViewModel
) {
    suspend operator fun invoke() {
        val stateHolder = viewModel.state

        // Only the three listed result types clear isLoadingMoreFavoriteEpisodes; any other type
        // reaches else and leaves the flag set.
        when (val eachResult = viewModel.featureFlags.loadApiResult()) {
            is NetworkUnavailableResult -> {
                stateHolder.value.value = stateHolder.value.value.copy(isLoadingMoreFavoriteEpisodes = false)
                // The loading flag is cleared before navigating away to the default destination.
                viewModel.navigate(NavDefaults.defaultOptions)
            }
            is Result2.ErrorResult -> {
                stateHolder.value.value = stateHolder.value.value.copy(isLoadingMoreFavoriteEpisodes = false)
            }
            is Result2.Success -> {
                val data = eachResult.data
                stateHolder.value.value = stateHolder.value.value.copy(
                    isLoadingMoreFavoriteEpisodes = false,
                    favoriteEpisodesDomain = data
                )
            }
            else -> {}
        }
    }
}
