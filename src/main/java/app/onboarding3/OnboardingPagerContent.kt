/*
 * Builds each pager page as a Scaffold whose bottom bar and body share one fog flag, taken from
 * whether the page body can scroll.
 */
package app.onboarding3

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import academy.activity.OnboardingStep
import app.screens.ReviewSheetLambda
import app.compose.screen.ThemeLocals

internal class OnboardingPagerContent(
    private val steps: List<OnboardingStep>,
    private val viewModel: OnboardingViewModel
) {
    @Composable
    operator fun invoke(page: Int) {
        // A page index outside the step list renders nothing.
        val step = steps.getOrNull(page) ?: return
        // Created here so the body scrolls with it and its maxValue can be read for the fog flag.
        val scrollState = rememberScrollState()
        // The fog is shown while the page content can scroll.
        val showReviewFog = scrollState.maxValue > 0
        Scaffold(
            containerColor = ThemeLocals.current.background,
            bottomBar = { ReviewSheetLambda(step, viewModel, showReviewFog) },
            content = { paddingValues -> OnboardingPageScaffold(scrollState, showReviewFog, step)(paddingValues) }
        )
    }
}
