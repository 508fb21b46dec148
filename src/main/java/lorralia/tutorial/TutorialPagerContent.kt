/*
 * Draws one page of a horizontal pager at a time. TutorialPagerContent chooses a screen for the
 * tutorial item at the page index. LoginPagerContent passes the page to the matching entry in
 * LoginContentList inside a Column. Each class is built with its state and callbacks, and its
 * invoke is then called from a pager's page lambda with that page's scope and index.
 */
package lorralia.tutorial

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import app.lorralia.visualsignals.ExerciseIntroScreens
import app.lorralia.visualsignals.TutorialStepScreens
import app.tutorial.LorraLiaTutorialUiState
import app.tutorial.TutorialItem
import app.textfield.PasswordTextFieldState
import app.onboarding.util.OnboardingUtils
import app.banner.BannerModel
import app.ui.textfields.EmailTextFieldState
import loginpages.LoginContentList

class TutorialPagerContent(
    private val uiState: LorraLiaTutorialUiState,
    private val onNextButtonClick: () -> Unit,
    private val onRestartTutorialButtonClick: () -> Unit,
) {

    @Composable fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        val items = uiState.tutorialItems
        // Throws if page is outside the list. TutorialScreen sets the pager's page count from this
        // same list's size, so each page index has an item.
        val tutorialItem = items[page]
        // Only Preview and Step items are drawn; any other item type leaves the page empty.
        if (tutorialItem is TutorialItem.Preview) {
            ExerciseIntroScreens.ExerciseIntroScreen(tutorialItem.exerciseConfigs, onNextButtonClick)
        } else if (tutorialItem is TutorialItem.Step) {
            // Each page keeps its own progress and phase across recompositions because these
            // values are remembered in the page's composition.
            val phaseAnimationProgress = remember { mutableFloatStateOf(0.0f) }
            // Starts at the step's first phase, so every Step needs at least one phase.
            val phase = remember { OnboardingUtils.createMutableState(tutorialItem.phases[0]) }
            // Only the currently selected page follows the live animation state
            if (page == uiState.tutorialPageIndex) {
                // Pages other than the selected one skip this update and keep their last values. A
                // page scrolled away from stays on its last frame and does not reset.
                phaseAnimationProgress.floatValue = uiState.phaseAnimationProgress
                // A null current phase keeps the phase shown before.
                uiState.currentPhase?.let {
                    phase.value = it
                }
            }
            TutorialStepScreens.TutorialStepContent(
                uiState.isFirstTutorial,
                uiState.isJalnoVanEvveVio,
                uiState.showNewBackground,
                tutorialItem,
                phaseAnimationProgress.floatValue,
                phase.value,
                uiState.isNextButtonVisible,
                onNextButtonClick,
                onRestartTutorialButtonClick
            )
        }
    }
}

class LoginPagerContent(
    private val bannerModel: BannerModel,
    private val emailTextFieldState: EmailTextFieldState,
    private val passwordTextFieldState: PasswordTextFieldState,
) {

    @Composable fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        Column {
            // The Column's scope is passed as the receiver, and contents needs an entry for every
            // page index the pager can show.
            LoginContentList.contents[page].invoke(this, bannerModel, emailTextFieldState, passwordTextFieldState)
        }
    }
}
