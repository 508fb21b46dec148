package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.dispatch.hiltViewModelWithNavigation
import app.game.nextsession.NextSessionLoadContent
import app.game.nextsession.NextSessionLoadViewModel
import app.nav2.NavContentLambda
import app.pelvic.practiceintro.PracticeIntroViewModel
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import game.intro.GameIntroStepScreen
import game.intro.GameIntroStepsViewModel
import pelvic.profile.questions.JalnoVanSessionQuestionsViewModel
import pelvic.profile.questions.QuestionsScreen
import pelvicstory.showStory
import selbetia.JalnoVanEvveVioViewModel
import session.selection.SessionTypeSelectionViewModel

/** The session type selection (NavComposableContent's case 1): its view model's directions go to [navigator]. */
@Composable
internal fun SessionTypeSelectionScreen(navigator: ActivityNavigationObserver, onBackButtonClick: () -> Unit) {
    val viewModel = hiltViewModelWithNavigation<SessionTypeSelectionViewModel>(navigator)
    val scrollState = rememberScrollState()
    // State is read once here, so the content gets the value current at this pass.
    val uiState = viewModel.state.value
    Scaffold(backgroundColor = LocalAppColors.current.background) { padding ->
        NavContentLambda(uiState, scrollState, onBackButtonClick, viewModel)(padding)
    }
}

/** The next session's loading (DashboardComposableLambda's case 1); "Try again" on its error goes back. */
@Composable
internal fun NextSessionLoadingScreen(navigator: ActivityNavigationObserver, onBackButtonClick: () -> Unit) {
    val viewModel = hiltViewModelWithNavigation<NextSessionLoadViewModel>(navigator)
    NextSessionLoadContent(Modifier.fillMaxSize(), viewModel.state.value, onBackButtonClick)
}

/** The pod's intro steps before a game session. */
@Composable
internal fun GameIntroStepsScreen(onBackButtonClick: () -> Unit, navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModelWithNavigation<GameIntroStepsViewModel>(navigator)
    GameIntroStepScreen(viewModel, onBackButtonClick)
}

/** The pelvic profile's intro stories (the graph's QuestionnaireScreen); their end goes on to its questions. */
@Composable
internal fun QuestionnaireScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModelWithNavigation<JalnoVanEvveVioViewModel>(navigator)
    showStory(null, viewModel, JalnoVanPhase.INTRO)
}

/** The pelvic profile's questions (NavGraphDestinationLambda's case 0). */
@Composable
internal fun PelvicSessionQuestionsScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModelWithNavigation<JalnoVanSessionQuestionsViewModel>(navigator)
    QuestionsScreen(Modifier, viewModel)
}

/** The pelvic profile's practice intro (ScreenContent's case 0): its story, then the practice's way in. */
@Composable
internal fun PelvicPracticeIntroScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModelWithNavigation<PracticeIntroViewModel>(navigator)
    showStory(null, viewModel, JalnoVanPhase.PRACTICE_INTRO)
}
