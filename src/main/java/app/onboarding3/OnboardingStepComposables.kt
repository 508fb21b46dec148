/*
 * Hosts the onboarding flow. The screen reads the step list and current page from the view model
 * state and moves a pager that cannot be swiped to that page. Each page lays out scrollable step
 * text and media, with an optional fog overlay at the bottom.
 */
package app.onboarding3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import dimens.OnboardingDimens
import glow.MemberGlowBackgroundOrDefault
import app.ui.components4.GradientBackground
import app.ui.modal.ModalHeader
import app.ui.modal.ModalTitleBody
import academy.activity.OnboardingStep
import app.navigation18.ActivityNavigationObserver
import spacing.Spacing
import app.compose.screen.ThemeLocals

object OnboardingStepComposables {
    @Composable
    fun OnboardingStepScreen(
        navigationObserver: ActivityNavigationObserver,
        viewModel: OnboardingViewModel = run {
            val model = hiltViewModel<OnboardingViewModel>()
            val owner = LocalLifecycleOwner.current
            // Keyed on the model, so the navigation observer is registered once per view model
            // instance and tied to the current lifecycle owner.
            LaunchedEffect(model) {
                model.navigation.observe(owner, navigationObserver)
            }
            model
        }
    ) {
        // Throws a ClassCastException if the state holds any other UiState type.
        val uiState = viewModel.uiState.value as OnboardingStepUiState
        val steps = uiState.steps
        val currentPage = uiState.currentPage
        val pagerState = rememberPagerState(pageCount = { steps.size })
        // The empty handler consumes back presses, so system back does nothing while this screen
        // is composed.
        BackHandler {}
        MemberGlowBackgroundOrDefault(memberUnitType = uiState.memberUnitType)
        // Restarts whenever currentPage changes, cancelling any scroll animation still running and
        // moving to the new page.
        LaunchedEffect(currentPage) {
            pagerState.animateScrollToPage(currentPage)
        }
        // Pages change only through the current page of the state.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false
        ) { page ->
            OnboardingPagerContent(steps, viewModel)(page)
        }
    }

    @Composable
    fun OnboardingStepContent(
        modifier: Modifier,
        scrollState: ScrollState,
        showButton: Boolean,
        step: OnboardingStep
    ) {
        Box(modifier.fillMaxSize()) {
            // Only the column scrolls; the fog box below stays pinned over it.
            Column(Modifier.verticalScroll(scrollState)) {
                Spacer(Modifier.height(Spacing.top))
                // An empty box that reserves the header height above the text.
                Box(Modifier.fillMaxWidth().height(OnboardingDimens.headerHeight))
                Spacer(Modifier.height(Spacing.belowHeader))
                ModalTitleBody(step.title, step.description)
                Spacer(Modifier.height(Spacing.belowText))
                // Receives both the rive URL and the image URL of the step; each step in
                // OnboardingSteps sets one and leaves the other null.
                ModalHeader(
                    Modifier.fillMaxWidth().weight(1.0f, false),
                    step.riveUrl,
                    step.imageUrl
                )
            }
            // Drawn after the column, so the gradient sits on top of its bottom edge.
            if (showButton) {
                GradientBackground(
                    Modifier.fillMaxWidth().align(Alignment.BottomStart).height(OnboardingDimens.fogHeight),
                    ThemeLocals.current.fogColor
                )
            }
        }
    }
}
