package gardenex

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals
import app.enrollment5.EnrollmentViewModel
import app.hub.HubViewModel
import app.interop.ChannelUserListProvider
import app.navigation18.ActivityNavigationObserver
import app.providers.ChannelRegisterProvider
import app.triage.model.Answer
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.common.SessionNavigationHandler
import app.ui.common.rememberListArrangement
import app.ui.components.DrawDivider
import app.ui.dimens11.Dimens
import app.ui.error.ErrorLayout
import app.ui.modifier.actionBarPadding
import app.ui.modifier.screenContentPadding
import app.ui.text.AnimatedTextDefaults
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import academy.feedback.ItemContentLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Composable
internal fun GardeNexScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    // A view model created here is bound to the enrollment flow before use.
    viewModel: GardeNexViewModel = hiltViewModel<GardeNexViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This default is evaluated on every composition that passes no view model, so binding
        // repeats for the same instance.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model, so registration runs once per instance rather than on each
        // recomposition.
        LaunchedEffect(stepViewModel) {
            ChannelRegisterProvider.createAndRegister(
                viewModel = stepViewModel,
                lifecycleOwner = lifecycleOwner,
                activityNavigationObserver = activityNavigationObserver,
            )
        }
        // Re-registers the handler whenever the view model's compose route changes.
        LaunchedEffect(stepViewModel.getComposeRoute()) {
            ChannelUserListProvider.registerHandler(enrollmentViewModel, stepViewModel)
        }
    },
) {
    BackHandler(onBack = onBackAction)
    SessionNavigationHandler(
        onScreenEntered = { viewModel.onScreenEntered(route) },
    )

    val state = viewModel.state.value
    // Runs on first composition and whenever the toast flag flips, passing the state read in that
    // composition.
    LaunchedEffect(state.isToShowToast) {
        enrollmentViewModel.processShowToast(state)
    }

    val hasError = state.hasError
    // Submit availability is refreshed only when the error flag changes, not on other state
    // changes.
    LaunchedEffect(hasError) {
        enrollmentViewModel.updateSubmitEnabled(state)
    }

    // Loading wins over error: an erroring state still shows only the divider while loading.
    if (state.isLoading) {
        DrawDivider(Modifier.actionBarPadding())
    } else if (!hasError) {
        GardeNexContent(
            modifier = Modifier.actionBarPadding(),
            actionEnabled = state.isSubmitting,
            showFooter = state.isSkipAllowed,
            uiState = state,
            onGardeNexItemSelected = viewModel::onGardeNexItemSelected,
            onNextButtonClick = viewModel::submitGardeNex,
        )
    } else {
        ErrorLayout(
            errorTitle = stringResource(R.string.error_default_title),
            errorSubtitle = stringResource(R.string.error_default_description),
            errorAction = stringResource(R.string.error_default_button_retry),
            onErrorTryAgainClick = viewModel::onRetryButtonClick
        )
    }
}

@Composable
internal fun GardeNexContent(
    modifier: Modifier,
    actionEnabled: Boolean,
    showFooter: Boolean,
    uiState: GardeNexUiState,
    onGardeNexItemSelected: (Answer) -> Unit,
    onNextButtonClick: () -> Unit
) {
    // With no call preference info nothing is drawn, even when neither loading nor in error.
    val gardeNexInfoUi = uiState.callPreferencesInfoUi ?: return
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val showValidationAlert = remember { mutableStateOf(false) }

    // Answer state exists only when there is a question, so scrollToQuestion does nothing
    // otherwise.
    val customQuestionAnswersState = if (gardeNexInfoUi.gardeNexQuestion
            == null
    ) {
        null
    } else {
        rememberCustomQuestionAnswerState(
            customQuestion = gardeNexInfoUi.gardeNexQuestion,
            isAnswerRequired = gardeNexInfoUi.gardeNexQuestion.isMandatory,
        )
    }

    val scrollToQuestion: suspend () -> Unit = {
        if (customQuestionAnswersState != null) {
            scrollState.animateScrollToItem(0)
        }
    }

    LaunchedEffect(showValidationAlert.value) {
        if (showValidationAlert.value) {
            // Resetting the flag below changes this effect's key and cancels its coroutine, so the
            // scroll runs in the remembered scope to finish.
            coroutineScope.launch { scrollToQuestion() }
            // Cleared right away so that a later request setting it to true triggers the effect
            // again.
            showValidationAlert.value = false
        }
    }

    val listContentActions = GardeNexListContent(
        answersState = customQuestionAnswersState,
        gardeNexInfoUi = gardeNexInfoUi,
        showFooter = showFooter,
        actionEnabled = actionEnabled,
        onGardeNexItemSelected = onGardeNexItemSelected,
        showValidationAlert = showValidationAlert,
        onNextButtonClick = onNextButtonClick
    )
    LazyColumn(
        modifier = modifier.screenContentPadding().fillMaxSize().padding(horizontal = Dimens.sizeSixteen),
        state = scrollState,
        verticalArrangement = rememberListArrangement(),
        content = listContentActions
    )
}

@Composable
fun GardeNexTopBarTitle() {
    Text(
        text = stringResource(id = R.string.title_call_preferences_with_arrow),
        style = ThemeLocals.typography.current.bodyMedium,
        color = ThemeLocals.colors.current.textPrimary,
    )
}

@Composable
fun GardeNexSubtitle() {
    Text(
        text = stringResource(R.string.call_preference_label),
        style = ThemeLocals.displayTypography.current.titleSmall,
        color = ThemeLocals.colors.current.textPrimary
    )
}

@Composable
fun GardeNexError() {
    AnimatedTextDefaults(
        titleRes = R.string.error_default_title_without_retry,
        descriptionRes = R.string.error_default_description_without_retry,
        type = HubViewModel.Error,
        style = ThemeLocals.typography.current.bodySmall,
        color = ThemeLocals.colors.current.textSecondary,
    )
}

object GardeNexComposables {
    /**
     * Held in an object so the same lambda instance is reused across compositions.
     */
    val gardeNexLambda = composableLambdaInstance(728578133, false, ItemContentLambda(1))
}
