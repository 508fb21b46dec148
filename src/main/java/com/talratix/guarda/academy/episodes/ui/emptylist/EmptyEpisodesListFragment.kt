/*
 * Shows a full-screen "no content" message for a series that has no episodes. The title comes from
 * EpisodesViewModel's current state, the two messages from string resources, and the action is
 * delegated back to the view model. Creating the view starts observing the same view model's
 * state.
 */
package com.talratix.guarda.academy.episodes.ui.emptylist

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import dagger.hilt.android.AndroidEntryPoint
import academy.ui.EpisodesViewModel
import academy.ui.HiltEmptyEpisodesListFragment
import emptyepisodes.MessageContent
import app.compose.screen.ThemeLocals.colors
import app.compose.screen.ThemeLocals.typography

@AndroidEntryPoint
internal class EmptyEpisodesListFragment : HiltEmptyEpisodesListFragment() {
    private val viewModel: EpisodesViewModel by viewModels()

    @Composable
    override fun Content() {
        val mark = viewModel.state.value

        // Only the modifier is named and the rest are positional, so their order must match
        // MessageContent's parameters. The method reference passes navigation to the view model
        // rather than handling it here.
        MessageContent(
            modifier = Modifier.fillMaxSize(),
            0,
            mark.seriesTitle,
            typography.current.labelLarge,
            stringResource(R.string.ma_series_info_title_no_content_to_display),
            colors.current.accent,
            stringResource(R.string.ma_series_info_subtitle_no_content_to_display),
            viewModel::navigateToSeries
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the base fragment's view setup is finished before state observation
        // starts.
        observeState(viewModel)
    }
}
