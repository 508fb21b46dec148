/*
 * Builds the lambdas that scaffold slots take, rather than drawing anything itself: each function
 * captures a view model or UI state and returns a composable that the scaffold later runs with its
 * inner padding. The kick-off content fills that padding over a vertical gradient from the theme's
 * colours. The top-bar actions hold one close button bound to the view model. The tutorial content
 * is filled from the state object.
 */
package app.navigation11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.details.ClosableViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import app.tutorial.LorraLiaTutorialContent
import app.tutorial.LorraLiaTutorialUiState
import app.ui.components.CloseIconButton
import app.workout.kickoff.KickOffContent
import app.workout.kickoff.KickOffViewModel

/**
 * Scaffold content of the kick-off screen: the kick-off content drawn over a vertical gradient.
 */
fun kickOffScaffoldContent(viewModel: KickOffViewModel): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    0f to LocalAppColors.current.backgroundGradientTop,
                    1f to LocalAppColors.current.backgroundGradientBottom,
                ),
            )
            .padding(paddingValues),
    ) {
        // The UI state is read when the lambda runs, not when it is built, so each run passes the
        // latest value. The three click handlers are method references bound to this same view
        // model.
        KickOffContent(
            viewModel.uiState.value,
            viewModel::onStartClick,
            viewModel::onSkipClick,
            viewModel::onCloseClick,
        )
    }
}

/**
 * Actions of a back top bar holding a single close button.
 */
fun closeTopBarActions(viewModel: ClosableViewModel): @Composable RowScope.() -> Unit = {
    CloseIconButton(
        iconSize = Dimens.topBarIconSize,
        tint = LocalAppColors.current.iconPrimary,
        onClick = viewModel::onClose,
        showBackground = false,
    )
}

/**
 * Scaffold content of the tutorial screen.
 */
fun lorraLiaTutorialScaffoldContent(state: LorraLiaTutorialUiState): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.padding(paddingValues)) {
        // The state is captured when the lambda is built, so showing a new state needs a new
        // lambda.
        LorraLiaTutorialContent(
            modifier = Modifier.fillMaxSize(),
            highlightedRanges = state.highlightedRanges,
            isPlaying = state.isPlaying,
            title = state.title,
            subtitle = state.subtitle,
            media = state.media,
        )
    }
}
