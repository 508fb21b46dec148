/*
 * Draws the feedback questionnaire as a scrollable list inside a scaffold. It reads all values
 * from the view model's state and sends edits back through callbacks that default to the view
 * model's update methods. DptFeedbackScreen also runs the screen-level effects: it scrolls to the
 * top when overall validity changes, shows an error toast when the error count changes to a value
 * above zero, and clears focus once the keyboard hides. QuestionnaireForm lays out the title and
 * the questionnaire items, passing the scroll, submit and focus handles down unchanged.
 */
package app.workout.feedback

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.R
import app.chip.QuestionnaireChipToggle
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import app.ui.keyboard.keyboardAsState
import app.ui.topbar.FeedbackTopBar
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalStyles
import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun DptFeedbackScreen(
    viewModel: DptFeedbackViewModel,
    onUpdateQuestionnaireData: (QuestionnaireData) -> Unit = viewModel::updateQuestionnaireData,
    onUpdateQuestionnaireValidation: (QuestionnaireValidation) -> Unit = viewModel::updateQuestionnaireValidation,
) {
    val dptFeedbackUiState = viewModel.state.value
    val context = LocalContext.current
    val questionnaireData = dptFeedbackUiState.questionnaireData
    val questionnaireValidation = dptFeedbackUiState.questionnaireValidation

    val toggles = questionnaireData.toggles

    val focusManager = LocalFocusManager.current
    val keyboardState = keyboardAsState()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Scrolls to item 0, the title row, not to a particular field. The lambda is rebuilt whenever
    // the validation object or the list state changes.
    val scrollToFirstError: suspend () -> Unit = remember(questionnaireValidation, listState) {
        suspend { listState.animateScrollToItem(0) }
    }

    // This turns true at two or more errors and is passed to the form as isEnabled; for example,
    // errorCount 1 gives false and 2 gives true.
    val isAutoDismissActive = viewModel.state.value.errorCount >= 2

    // Toast visibility is held only in composition. The error-count effect sets it, and dismissing
    // the toast clears it.
    var showCustomToast by remember { mutableStateOf(false) }

    // Submits through the view model; once the feedback is sent, the host activity finishes, only
    // when the context is an Activity.
    val onSubmit: () -> Unit = remember(context) {
        { viewModel.onSubmitButtonClick { if (context is Activity) context.finish() } }
    }

    // Runs on first composition and each time allValid flips. The scroll is launched in the
    // remembered scope, so a later key change does not cancel an animation that is already
    // running.
    LaunchedEffect(questionnaireValidation.allValid) {
        coroutineScope.launch { scrollToFirstError() }
    }

    // Because the effect is keyed on the count, each new count above zero reopens the toast even
    // after a dismissal, while a count that stays the same does not.
    LaunchedEffect(dptFeedbackUiState.errorCount) {
        if (dptFeedbackUiState.errorCount > 0) {
            showCustomToast = true
        }
    }

    // Drops the focus once the keyboard has been hidden.
    LaunchedEffect(keyboardState.value) {
        if (!keyboardState.value) {
            focusManager.clearFocus()
        }
    }

    // Back navigation is consumed without leaving the screen.
    BackHandler {}

    // systemBarsPadding keeps content clear of the status and navigation bars, and the scaffold's
    // inner padding keeps the form below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { FeedbackTopBar() },
        backgroundColor = LocalColors.current.background,
    ) { paddingValues ->
        QuestionnaireForm(
            modifier = Modifier.padding(paddingValues),
            listState = listState,
            questionnaireData = questionnaireData,
            questionnaireValidation = questionnaireValidation,
            onQuestionnaireDataChange = onUpdateQuestionnaireData,
            onValidationChange = onUpdateQuestionnaireValidation,
            toggles = toggles,
            scope = coroutineScope,
            focusManager = focusManager,
            onSubmit = onSubmit,
            scrollToFirstError = scrollToFirstError,
            isEnabled = isAutoDismissActive,
        )
    }

    // Shows the common mandatory-field error string while showCustomToast is true. Dismissing
    // resets the flag so that a later error count can show the toast again.
    CustomToast(
        config = ToastDataConfig(
            messageResId = R.string.common_error_message_mandatory,
            isVisible = showCustomToast,
            isError = true,
        ),
        onDismiss = { showCustomToast = false },
    )
}

/**
 * Holds no state of its own: list state, scope, focus manager and every callback come from the
 * caller. The title goes first, followed by the items built by questionnaireItems.
 */
@Composable
internal fun QuestionnaireForm(
    modifier: Modifier,
    listState: LazyListState,
    questionnaireData: QuestionnaireData,
    questionnaireValidation: QuestionnaireValidation,
    onQuestionnaireDataChange: (QuestionnaireData) -> Unit,
    onValidationChange: (QuestionnaireValidation) -> Unit,
    toggles: List<QuestionnaireChipToggle>,
    scope: CoroutineScope,
    focusManager: FocusManager,
    onSubmit: () -> Unit,
    scrollToFirstError: suspend () -> Unit,
    isEnabled: Boolean,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is item 0, which is where scrollToFirstError lands.
        item { QuestionnaireTitle(questionnaireData) }
        questionnaireItems(
            toggles = toggles,
            questionnaireData = questionnaireData,
            questionnaireValidation = questionnaireValidation,
            focusManager = focusManager,
            onQuestionnaireDataChange = onQuestionnaireDataChange,
            onValidationChange = onValidationChange,
            isEnabled = isEnabled,
            onSubmit = onSubmit,
            scope = scope,
            scrollToFirstError = scrollToFirstError,
        )
    }
}

/**
 * Shows the header string whose resource id the questionnaire data carries, left aligned in the
 * primary text color and the bodyMedium style.
 */
@Composable
internal fun QuestionnaireTitle(
    questionnaireData: QuestionnaireData,
) {
    val titleText = stringResource(questionnaireData.feedbackHeaderRes)
    Text(
        text = titleText,
        color = LocalColors.current.textPrimary,
        textAlign = TextAlign.Left,
        style = LocalStyles.current.bodyMedium,
    )
}
