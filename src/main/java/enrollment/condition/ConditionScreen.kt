/*
 * Shows the enrollment condition step and picks a loading view, an error view or the question
 * content from the step view model's state. ConditionScreen gets a step view model and binds it to
 * the shared EnrollmentViewModel. It then reports toast and elevation changes upward through
 * effects keyed on state flags. ConditionContent lists a title, a description and the question.
 * Picking an answer passes it to the view model and sets a flag that scrolls the list to its last
 * item.
 */
package enrollment.condition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalAccentColors
import app.ui.dimens11.Dimens
import androidx.compose.foundation.layout.Arrangement
import app.ui.error.ErrorScreen
import app.ui.question.QuestionContent
import app.ui.question.rememberQuestionState
import loading.FullScreenLoading
import app.triage.model.Answer
import kotlinx.coroutines.launch

/**
 * Title of the condition step.
 */
@Composable
fun ConditionTitle() {
    Text(
        text = stringResource(2131951961),
        color = LocalAccentColors.current.primary,
        style = LocalAppTypography.current.bodyEmphasis,
    )
}

/**
 * Composable function for the condition screen.
 */
@Composable
fun ConditionScreen(
    navigationObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: ConditionViewModel = hiltViewModel<ConditionViewModel>().also { stepViewModel ->
        // Binds the step view model to the enrollment flow
        val lifecycleOwner = LocalLifecycleOwner.current
        // When the default argument is used, this binding runs on every composition of
        // ConditionScreen, not only once; the keyed effects below are what limit repeated work.
        enrollmentViewModel.bindViewModel(stepViewModel)
        LaunchedEffect(stepViewModel) {
            // Keyed on the view model instance, so navigation observation starts once for each
            // instance rather than on each recomposition.
            stepViewModel.observeNavigation(lifecycleOwner, navigationObserver)
        }
        // Restarts whenever composeRoute changes, for example after applyRoute, so the enrollment
        // flow always sees the step's current route.
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    val uiState = viewModel.state.value
    val isToShowToast = uiState.isToShowToast
    val hasError = uiState.hasError

    // Keyed only on the flag, so it runs on first composition and again only when isToShowToast
    // flips; a new toast while the flag stays true does not rerun it.
    LaunchedEffect(isToShowToast) {
        enrollmentViewModel.toShowToast(uiState.isToShowToast, uiState.activeToast)
    }
    // Elevation is turned off while the error view is shown and back on once hasError clears.
    LaunchedEffect(hasError) {
        enrollmentViewModel.updateElevation(!uiState.hasError)
    }
    BackHandler(onBack = onBackAction)

    // Loading wins over error: if both flags are true, only the loading view is drawn.
    if (uiState.isLoading) {
        FullScreenLoading()
    } else if (hasError) {
        ErrorScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958978),
            onButtonClick = viewModel::onRetryButtonClick,
        )
    } else {
        ConditionContent(
            modifier = Modifier,
            isSubmitting = uiState.isSubmitting,
            state = uiState,
            onConditionItemSelected = viewModel::onConditionItemSelected,
            onSubmit = viewModel::submitEnrollmentCondition,
        )
    }
}

/**
 * Composable function for the content of the condition screen.
 */
@Composable
fun ConditionContent(
    modifier: Modifier,
    isSubmitting: Boolean,
    state: ConditionUiState,
    onConditionItemSelected: (Answer) -> Unit,
    onSubmit: () -> Unit,
) {
    // Nothing is drawn until the conditions info has been loaded.
    val conditionsInfoUi = state.conditionsInfoUi ?: return
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    var scrollRequested by remember { mutableStateOf(false) }
    val question = conditionsInfoUi.question
    // A missing question leaves questionState null, which also makes scrollToSubmit do nothing.
    val questionState = if (question == null) null else rememberQuestionState(question, question.answers)

    val scrollToSubmit: suspend () -> Unit = {
        if (questionState != null) {
            // Targets the last item: with the three items below, totalItemsCount is 3 and the
            // index is 2; if the list reports 0 items, coerceAtLeast(1) keeps the index at 0
            // instead of -1.
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount.coerceAtLeast(1) - 1)
        }
    }

    // Scrolls once an answer has been picked
    LaunchedEffect(scrollRequested) {
        if (scrollRequested) {
            // The scroll runs in the remembered scope, so resetting the flag on the next line does
            // not cancel it when the effect restarts.
            coroutineScope.launch { scrollToSubmit() }
            // Resetting the flag lets the next answer set it to true again and retrigger this
            // effect; the restart caused by the reset does nothing because the flag is false.
            scrollRequested = false
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.PaddingMedium),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
    ) {
        item { ConditionTitle() }
        item { ConditionDescription() }
        item {
            // The question is the last item, which is what scrollToSubmit scrolls to.
            QuestionContent(
                state = questionState,
                question = conditionsInfoUi.question,
                isSubmitting = isSubmitting,
                onAnswerSelected = { answer: Answer ->
                    onConditionItemSelected(answer)
                    scrollRequested = true
                },
                onSubmit = onSubmit,
            )
        }
    }
}

/**
 * Description of the condition step.
 */
@Composable
fun ConditionDescription() {
    Text(
        text = stringResource(2131951962),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.body,
    )
}
