/*
 * Shows a generic error feedback screen with fixed title, description and retry text, and routes
 * back and button presses to FeedbackErrorViewModel. Content reads the view model's state to
 * decide whether the retry button shows. onViewCreated hands the same view model to observeState.
 */
package com.talratix.guarda.common.ui.genericerror

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import feedback.state.FeedbackErrorViewModel
import feedback.state.HiltGenericFeedbackErrorFragment
import screens.FeedbackScreen

internal class GenericFeedbackErrorFragment : HiltGenericFeedbackErrorFragment() {

    /**
     * The viewModels() delegate scopes the view model to this fragment and creates it lazily on
     * first access.
     */
    private val viewModel: FeedbackErrorViewModel by viewModels()

    @Composable
    override fun Content() {
        val model = viewModel.state.value
        val title = stringResource(id = 2131958665)
        val description = stringResource(id = 2131958848)
        val retry = stringResource(id = 2131958845)
        // A popToDestination of -1 hides the retry button; any other value, such as 0, shows it.
        val isButtonVisible = model.popToDestination != -1
        FeedbackScreen(
            title = title,
            description = description,
            buttonText = retry,
            isButtonVisible = isButtonVisible,
            onBackClick = viewModel::onCloseButtonPressed,
            onButtonClick = viewModel::onPrimaryButtonPressed
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the view already exists when the state
        // observation begins.
        observeState(viewModel)
    }
}
