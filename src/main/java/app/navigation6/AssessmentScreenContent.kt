/*
 * Composable for the assessment flow inside an animated navigation destination. It gets
 * AssessmentViewModel from Hilt, registers the navigator and seeds the questions. It then draws
 * the current question in a Scaffold, with two overlay renderers for the welcome break and the
 * submission timeline. Nothing below the empty-questions check is composed until questions exist.
 * Back handling, top-bar colour and focus clearing all derive from the same break flags and
 * question index.
 */
package app.navigation6

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.assessment.ui.AssessmentViewModel
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.onboarding.ui.LoadingIndicator
import app.onboarding.ui.QuestionText
import app.navigation6.ScreenRenderer
import app.onboarding7.Question
import app.pair.clearFocusOnTap
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType

class AssessmentScreenContent(
    private val navigator: ActivityNavigationObserver,
    private val questions: List<Question>,
    private val listener: BannerViewModel
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: AssessmentViewModel = hiltViewModel()

        // Registers the navigator again whenever the view model, the lifecycle owner or the
        // navigator instance changes.
        LaunchedEffect(
            viewModel, LocalLifecycleOwner.current, navigator
        ) {
            viewModel.registerNavigator(navigator)
        }

        val focusManager = LocalFocusManager.current
        val scrollState = rememberScrollState()

        // Keyed on Unit, so it runs once per entry into composition. QuestionsLoader writes
        // questions only when the state has none, so a rerun leaves existing questions alone.
        LaunchedEffect(Unit) {
            QuestionsLoader(viewModel, questions, listener).load()
        }

        val state = viewModel.state
        val uiState = state.value
        val currentQuestions = uiState.questions
        val showWelcomeBreak = uiState.showWelcomeBreak
        val currentQuestionIndex = uiState.currentQuestionIndex

        if (currentQuestions.isEmpty()) return
        // Assumes currentQuestionIndex is within the list; the view model must keep it in range.
        val currentQuestion = currentQuestions[currentQuestionIndex]

        // Back is disabled and the primary background is used on either break, on a BREAK question
        // or on the first question. For example, index 0 gives backgroundPrimary and a null
        // onBack.
        val (statusEndColor, onBack) = if (showWelcomeBreak || currentQuestion.type == QuestionType.BREAK || currentQuestionIndex == 0) {
            ThemeLocals.current.backgroundPrimary to null
        } else {
            ThemeLocals.current.backgroundSecondary to viewModel::onBackClick
        }

        LaunchedEffect(
            showWelcomeBreak, uiState.showTimelineBreak
        ) {
            // uiState is captured when the keys change, so the loader sees the flag values that
            // triggered it.
            DrawerSyncLoader(uiState, focusManager).load()
        }

        // The handler is always enabled, so when onBack is null a back press is swallowed rather
        // than leaving the screen.
        BackHandler { onBack?.invoke() }

        LoadingIndicator()
        QuestionText(currentQuestion)

        Scaffold(
            modifier = Modifier.fillMaxSize().clearFocusOnTap(focusManager),
            topBar = { AssessmentTopBar(scrollState, statusEndColor, onBack)() },
            containerColor = ThemeLocals.current.backgroundPrimary,
            content = { paddingValues -> ComposeBlock(0, viewModel, scrollState)(paddingValues) }
        )

        // The greeting takes the answer to the question whose id is "name", with a fallback when
        // that question is missing or unanswered.
        val userName = currentQuestions.firstOrNull { it.id == "name" }?.answer
        ScreenRenderer(
            visible = showWelcomeBreak,
            messages = listOf(stringResource(2131967012, userName ?: "")),
            dismissSubmitAnimation = viewModel::continueAfterNameTransition,
        )

        // A new key starts the submission overlay with fresh state
        key(uiState.submissionKey) {
            ScreenRenderer(
                visible = uiState.showTimelineBreak,
                isTimeline = true,
                finishSubmitting = uiState.isSubmitting,
                isError = uiState.isError,
                messages = listOf(
                    stringResource(2131951994),
                    stringResource(2131951995),
                    stringResource(2131951996)
                ),
                dismissSubmitAnimation = viewModel::onSubmissionAnimationFinished,
                onRetryClick = viewModel::onRetrySubmission,
            )
        }
    }
}
