/*
 * Loads liked episodes through the request's apiCall wrapper and turns the response into a Result2
 * that drives the favorites part of the state.
 */
package academy.ui2

import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2
import academy.invokeLikedEpisodes
import app.episodes.LikedEpisodesResponse
import app.ext.toResult

class FavoriteEpisodesCollector(
    private val viewModel: AcademyViewModel
) {
    suspend operator fun invoke() {
        val stateHolder = viewModel.state

        val likedEpisodes = viewModel.likedEpisodesRequest
        // The cast to Response<Any> lets apiCall accept the typed call, and toResult then maps the
        // outcome onto the result types matched below.
        when (val eachResult = likedEpisodes.apiCall { @Suppress("UNCHECKED_CAST") (likedEpisodes.invokeLikedEpisodes() as retrofit2.Response<Any>) }.toResult()) {
            is NetworkUnavailableResult -> {
                stateHolder.value = stateHolder.value.copy(isLoadingFavorites = false)
                // Only the no-network case navigates, while both failure branches clear the
                // loading flag.
                viewModel.navigateTo(NavDefaults.defaultOptions)
            }
            is Result2.ErrorResult -> {
                stateHolder.value = stateHolder.value.copy(isLoadingFavorites = false)
            }
            is Result2.Success<*> -> {
                val data = eachResult.data
                stateHolder.value = stateHolder.value.copy(
                    isLoadingFavorites = false,
                    favoriteEpisodes = data as LikedEpisodesResponse
                )
            }
            else -> {}
        }
    }
}
