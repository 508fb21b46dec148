/*
 * Shows the progress summary tab from an activity-scoped view model, passing its refreshing flag
 * to MoveProgressContent along with a back handler that pops the journey controller and finishes
 * the activity once nothing is left to pop. Every resume requests a refresh through the view
 * model's throttle and logs an open-summary analytics event.
 */
package com.talratix.guarda.move.progress.ui

import analytics.logEvent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import journey.createJourneyNavController
import app.move.progress.MoveProgressHiltActivity
import app.move.progress.MoveProgressViewModel
import app.navigation18.PageTransition
import progressui.MoveProgressContent
import systembars.applySystemBarsAppearance

/**
 * The Move Summary (Progress tab) activity.
 */
@AndroidEntryPoint
class MoveProgressActivity : MoveProgressHiltActivity() {

    /**
     * viewModels() creates this lazily and scopes it to the activity, so Content and onResume
     * share one instance.
     */
    private val viewModel: MoveProgressViewModel by viewModels()

    @Composable
    override fun Content() {
        val journeyNavController = createJourneyNavController()
        applySystemBarsAppearance()
        val isRefreshing = viewModel.state.value.isRefreshing
        MoveProgressContent(viewModel, isRefreshing) {
            // Leave the activity once there is nothing left to pop
            if (!journeyNavController.popBackStack()) finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val progressViewModel = viewModel
        // The refresh goes through refreshThrottle rather than being called directly, so the
        // throttle decides whether this resume actually refreshes.
        progressViewModel.refreshThrottle.execute { progressViewModel.refresh() }
        logEvent(progressViewModel.analytics.tracker, "MA_open_summary", "Summary Tab")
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
