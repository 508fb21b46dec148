/*
 * Shows a series' episode list as a Compose screen and drives its view model through the fragment
 * lifecycle. onCreate feeds each series videos result to configureView. onResume reloads the
 * episodes, and onPause clears the current-episode flag and saves false under
 * "isToOpenFullScreenPlayer". onViewCreated binds the view model and may log a screen-open event.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import composebase.ComposeFragment
import episodelistlogic.EpisodesListViewModel
import episodelistui.EpisodesListScreen
import kotlinx.coroutines.launch

class EpisodesListFragment : ComposeFragment() {

    override fun resourceId(): Int = 2130970181

    val viewModel: EpisodesListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so results keep arriving across view
        // recreation until the fragment is destroyed.
        viewModel.seriesVideosResult.observe(this,
            Observer {
                viewModel.configureView(
                    seriesVideosResult = it
                )
            }
        )
    }

    override fun onPause() {
        super.onPause()
        with(viewModel) {
            isCurrentEpisodeAvailable = false
            savedState.save(false, "isToOpenFullScreenPlayer")
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Runs on every resume, so coming back to the screen loads the episodes again.
            viewModelScope.launch { loadEpisodes() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        trackSeriesScreenOpenAnalytics()
    }

    private fun trackSeriesScreenOpenAnalytics() {
        val viewModel = viewModel
        // The event is sent only when neither a current episode nor a current series is available.
        if (viewModel.isCurrentEpisodeAvailable.not() && viewModel.isCurrentSeriesAvailable.not()) {
            val seriesId = viewModel.viewState.value.currentSeriesId
            viewModel.academyAnalytics.tracker.trackEvent(
                "MA_series_screen_open_series",
                "Series screen",
                hashMapOf("series_id" to seriesId)
            )
        }
    }

    @Composable
    override fun Content() {
        EpisodesListScreen(viewModel)
    }
}
