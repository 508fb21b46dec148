/*
 * Fragment that fills the screen with EmptyEpisodesContent. The title comes from the view model's
 * current state, the subtitle and button label come from string resources, and the colors and text
 * style come from theme locals. Pressing the button calls the view model's navigateToSeries, and
 * onViewCreated passes the same view model to handleNavigationAction.
 */
package com.talratix.guarda.dashboard.academy.ui.episodes.emptylist

import episodelist.BaseFragment
import episodelist.EmptyEpisodesViewModel
import episodeviews.EmptyEpisodesContent

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels

import com.talratix.guarda.R

import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

class EmptyEpisodesListFragment : BaseFragment() {
    /**
     * viewModels() scopes the view model to this fragment, creating it lazily on first access and
     * keeping it across configuration changes.
     */
    private val viewModel: EmptyEpisodesViewModel by viewModels()

    @Composable
    override fun Content() {
        EmptyEpisodesContent(
            modifier = Modifier.fillMaxSize(),
            title = viewModel.state.value.title,
            textStyle = LocalTypography.current.body,
            subtitle = stringResource(R.string.academy_empty_state_message),
            textColor = LocalColors.current.textSecondary,
            buttonTitle = stringResource(R.string.academy_empty_state_button),
            onNavigate = viewModel::navigateToSeries
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the base class finishes its view setup first.
        handleNavigationAction(viewModel)
    }
}
