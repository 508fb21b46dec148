/*
 * Hosts the series episode list as a Compose screen inside a toolbar fragment. It draws
 * SeriesScreenContent from a Hilt-provided EpisodesListViewModel. Lifecycle callbacks keep the
 * view model in step: pausing clears the full-screen-player flag, and resuming dismisses the
 * tutorial. Creating the view starts state observation and may log a series-open analytics event.
 */
package com.talratix.guarda.academy.episodes.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import com.talratix.guarda.R
import dagger.hilt.android.AndroidEntryPoint
import academy.episodes.EpisodesListViewModel
import academy.episodes.SeriesScreenContent
import app.injection.fragments.ToolbarFragment
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class EpisodesListFragment : ToolbarFragment() {

    /**
     * Returns a theme attribute id rather than a resolved colour, so the theme decides the final
     * toolbar colour.
     */
    override val toolbarColor: Int get() {
        return R.attr.bgDarker
    }

    private val viewModel: EpisodesListViewModel by viewModels()

    @Composable
    override fun Content() {
        SeriesScreenContent(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag both on the view model and in its saved state, so the next view
        // creation, even after process recreation, is not treated as a full-screen-player open and
        // the analytics check below can log again.
        viewModel.isToOpenFullScreenPlayer = false
        viewModel.savedStateHandle.set("isToOpenFullScreenPlayer", false)
    }

    override fun onResume() {
        super.onResume()
        // Runs in viewModelScope, so the suspend call is not cancelled if this fragment's view
        // goes away, and it repeats on every resume.
        viewModel.viewModelScope.launch { viewModel.dismissTutorial() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState(viewModel)

        // Logs the open event only on a normal entry: not when opening the full-screen player and
        // not from a deeplink. The series id is read from the state at that moment.
        if (!viewModel.isToOpenFullScreenPlayer && !viewModel.isFromDeeplink) {
            with(viewModel) {
                academyEvents.analytics.logEvent(
                    "MA_series_screen_open_series",
                    "Series screen",
                    hashMapOf("series_id" to state.value.seriesId),
                    "MA_series_screen_open_series",
                    AnalyticsTracker.trackProviders
                )
            }
        }
    }
}
