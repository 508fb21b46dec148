/*
 * Shows the streaks detail calendar from a Hilt view model: its state feeds StreaksDetailScreen,
 * and each user action there (previous or next month, info card, back) is forwarded to the view
 * model rather than handled here. Navigation runs the other way, with the view model's navigation
 * events observed into an observer built from the journey controller, so the view model decides
 * where to go and the activity carries it out.
 */
package com.talratix.guarda.move.progress.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import journey.createJourneyNavController
import moveprogress.MoveStreaksDetailBase
import app.move.progress.MoveStreaksDetailUiState
import app.move.progress.MoveStreaksDetailViewModel
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.composables3.StreaksDetailScreen
import systembars.applySystemBarsAppearance

/**
 * Activity for the Streaks Detail screen.
 * Uses Hilt for dependency injection.
 */
@AndroidEntryPoint
class MoveStreaksDetailActivity : MoveStreaksDetailBase() {

    @Composable
    override fun Content() {
        val journeyNavController = createJourneyNavController()
        val activityNavController = toActivityObserver(this, journeyNavController)
        val viewModel: MoveStreaksDetailViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current

        // Handle navigation
        LaunchedEffect(viewModel) {
            // Keyed on the view model, the effect runs once per instance instead of on every
            // recomposition, so the observation against the current lifecycle owner is registered
            // once.
            viewModel.navigationEvents.observe(lifecycleOwner, activityNavController)
        }

        val uiState: MoveStreaksDetailUiState = viewModel.state.value
        applySystemBarsAppearance()

        StreaksDetailScreen(
            uiState = uiState,
            onPreviousMonth = { viewModel.onNavigateToPreviousMonth() },
            onNextMonth = { viewModel.onNavigateToNextMonth() },
            onInfoClick = { viewModel.onInfoCardClick() },
            onBack = { viewModel.onBack() }
        )
    }

    /**
     * Animation used when entering this screen.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    /**
     * Animation used when exiting this screen.
     */
    override val exitAnimation: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
