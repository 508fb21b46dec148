/*
 * Builds the tutorial screen from the tutorial UI state. TutorialControls stacks an optional
 * background, an optional phase progress slider and a top navigation bar, then places
 * TutorialScreen as the bar's content. Flags in the state set the bar's title and buttons.
 * TutorialScreen holds a pager that follows uiState.tutorialPageIndex, with TutorialPagerContent
 * drawing each page. The next, restart and skip actions are passed down as callbacks.
 */
package lorralia.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.components.sliderSection
import app.gradient.MemberGlowBackgroundOrDefault
import app.tutorial.LorraLiaTutorialUiState
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import jalnovan.phaseStep
import app.compose.screen.ThemeLocals
import app.topnav.TopNavigationComposables
import ui.topnav.TopNavigationConfigs
import t0.m0_2

@Composable
fun TutorialControls(
    uiState: LorraLiaTutorialUiState,
    onNextButtonClick: () -> Unit,
    onRestartTutorialButtonClick: () -> Unit,
    onSkipTutorialButtonClick: () -> Unit,
) {
    // The right button calls the skip callback, so skipping is hidden while isJalnoVanEvveVio is
    // true.
    val showTopNavigation = !uiState.isJalnoVanEvveVio
    val showBackButton = uiState.isFromSessionPause

    // Box draws its children in order, so the background sits beneath the slider and the
    // navigation.
    Box(Modifier.fillMaxSize()) {
        if (uiState.showNewBackground) {
            MemberGlowBackgroundOrDefault()
        }

        // Pelvic profile progress for the tutorial phase during the session intro
        if (uiState.isJalnoVanEvveVio) {
            sliderSection(
                phaseStep(JalnoVanPhase.TUTORIAL, uiState.tutorialProgress),
                m0_2.f(Modifier.fillMaxWidth())
            )
        }

        // The order of checks matters: isFirstTutorial wins even when isFromSessionPause is also
        // true, so that screen gets the first-tutorial title while still showing a back button.
        val screenHeaderTitle = stringResource(
            when {
                uiState.isFirstTutorial -> 2131969757
                showBackButton -> 2131952520
                else -> 2131952545
            }
        )
        TopNavigationComposables.TopNavigationHost(
            modifier = m0_2.f(Modifier),
            topNavigationConfig = TopNavigationConfigs.createWithActions(
                topNavigationBackgroundColor = ThemeLocals.LocalAppColors.current.topNavigationBackground,
                isRightButtonVisible = showTopNavigation,
                showBackButton = showBackButton,
                headerTitle = screenHeaderTitle,
                rightButtonOnClick = onSkipTutorialButtonClick
            )
        ) {
            TutorialScreen(uiState, onNextButtonClick, onRestartTutorialButtonClick)
        }
    }
}

@Composable
fun TutorialScreen(
    uiState: LorraLiaTutorialUiState,
    onNextButtonClick: () -> Unit,
    onRestartTutorialButtonClick: () -> Unit,
) {
    // The page count is read through a lambda, so it follows changes in the size of the item list.
    val pagerState = rememberPagerState(pageCount = { uiState.tutorialItems.size })

    // Runs again each time the index changes. The pager starts at page 0, so entering with index 3
    // animates through to page 3.
    LaunchedEffect(uiState.tutorialPageIndex) { pagerState.animateScrollToPage(uiState.tutorialPageIndex) }

    // Pages are driven by the UI state only, not by swiping
    HorizontalPager(modifier = Modifier.fillMaxSize(), state = pagerState, userScrollEnabled = false) {
        // The wrapper is made again on every page composition; the per-page state lives in the
        // remember calls inside invoke.
        TutorialPagerContent(uiState, onNextButtonClick, onRestartTutorialButtonClick).invoke(this, it)
    }
}
