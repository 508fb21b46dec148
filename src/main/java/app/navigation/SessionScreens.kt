package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.compose.dialog.renderInfoItem
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalAppColors
import app.dispatch.hiltViewModelWithNavigation
import app.game.nextsession.NextSessionLoadContent
import app.game.nextsession.NextSessionLoadViewModel
import app.nav2.NavContentLambda
import app.loki.introduction.BilateralIntroductionScreen
import app.pelvic.practiceintro.PracticeIntroViewModel
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.domain.session.SessionTaskType
import galvolix.GalvoLixViewModel
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import game.intro.GameIntroStepScreen
import game.intro.GameIntroStepsViewModel
import pelvic.profile.questions.JalnoVanSessionQuestionsViewModel
import pelvic.profile.questions.QuestionsScreen
import pelvicstory.showStory
import kotlinx.coroutines.launch
import selbetia.JalnoVanEvveVioViewModel
import session.preview.Content
import session.preview.OtherWelsaRoViewModel
import session.preview.onStartButtonClickedCoroutine
import welsaro.LorraLiaWelsaRoViewModel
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

/** The Phoenix-centric onboarding's stories (the graph's ProgramsScreen over GalvoLixViewModel), then where it goes on. */
@Composable
internal fun ProgramsScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModelWithNavigation<GalvoLixViewModel>(navigator)
    BilateralIntroductionScreen(Modifier, viewModel, onFinished = viewModel::clearState)
}

/**
 * The no-pod session's preview (the graph's LorraLiaWelsaRo, written: the tree has none of this version): the
 * session's goal and length, then its tasks (an exercise by its name, each with its notes), as its view model reads
 * them from the kept session. The no-pod session itself is not built, so the preview offers no start.
 */
@Composable
internal fun LorraLiaWelsaRo(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModelWithNavigation<LorraLiaWelsaRoViewModel>(navigator)
    val welsaRo = viewModel.state.value.welsaRo ?: return
    Column(Modifier.fillMaxSize().systemBarsPadding().padding(Dimens.m), verticalArrangement = Arrangement.spacedBy(Dimens.m)) {
        Text(welsaRo.sessionGoalRes, style = LocalAppTypography.current.headline)
        Text(stringResource(R.string.minutes, (welsaRo.sessionDurationInSeconds / 60).toString()))
        welsaRo.sessionTasksPreview.forEach { task ->
            if (task.taskType == SessionTaskType.EXERCISE) Text(task.nameRes, style = LocalAppTypography.current.title)
            task.additionalInfoItems.forEach { renderInfoItem(it) }
        }
    }
}

/**
 * A session other than the pelvic ones (mindfulness, movement): its preview (the graph's OtherWelsaRoScreen, as the
 * tree's SessionBackRoute lays it out); back goes back, Start sends the session's start event (its video, next, is
 * not built).
 */
@Composable
internal fun OtherWelsaRoScreen(navigator: ActivityNavigationObserver, onBackButtonClick: () -> Unit) {
    val viewModel = hiltViewModelWithNavigation<OtherWelsaRoViewModel>(navigator)
    BackHandler { onBackButtonClick() }
    Scaffold(backgroundColor = LocalAppColors.current.background) { padding ->
        Content(Modifier.padding(padding), viewModel.state.value) {
            viewModel.viewModelScope.launch { viewModel.onStartButtonClickedCoroutine() }
        }
    }
}
