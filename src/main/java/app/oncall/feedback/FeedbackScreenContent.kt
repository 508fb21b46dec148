/*
 * Builds a feedback form screen in Compose, driven by the state of a CysaRexViewModel.
 * FeedbackScreen shows either a single-button message screen, when the error limit is reached, or
 * the form body, and it turns view model calls into callbacks that it passes down. FeedbackBody
 * lays out four list items in a fixed order: rating, medical assistance question, optional
 * sought-assistance question and submit button. The scroll-to-error logic relies on those item
 * indices. The submit button writes the rating-error flag back through onUpdateCysaRexData and
 * then reports validity; an invalid result raises a flag in FeedbackScreen that FeedbackBody's
 * effect consumes, scrolls on and then clears.
 */
package app.oncall.feedback

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.triage.model.Answer
import oncall.feedback.CysaRexData
import app.triage.model.QuestionAnswer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.CustomQuestionAnswers
import app.ui.answer.TextBlock
import app.ui.answer.rememberCustomQuestionAnswerState
import app.ui.button.OutlinedTextButton
import app.ui.components4.rememberStartArrangement
import app.ui.dimens11.Dimens
import app.ui.feedback.TextField as MessageScreen

/**
 * Card showing a question together with its answers.
 */
@Composable
fun FeedbackCard(
    questionAnswer: QuestionAnswer,
    questionAnswerState: CustomQuestionAnswerState,
    onAnswerSelected: (Answer) -> Unit,
) {
    // The answers are drawn as TextBlock's trailing content, with sizeSixteen horizontal padding
    // and a heading taken from a string resource.
    TextBlock(
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        text = stringResource(2131966957),
    ) {
        // Selection state lives in questionAnswerState, which the caller remembers; this card only
        // forwards onAnswerSelected.
        CustomQuestionAnswers(
            state = questionAnswerState,
            questionAnswer = questionAnswer,
            onAnswerSelected = onAnswerSelected,
        )
    }
}

/**
 * Main feedback screen composable.
 */
@Composable
fun FeedbackScreen(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: CysaRexViewModel
) {
    // Every branch below derives from this one read of the current state.
    val state = viewModel.state.value
    val context = LocalContext.current
    // Remembered per context so the lambda keeps the same identity across recompositions; the as?
    // cast makes the call do nothing when the context is not an Activity.
    val closeScreen: () -> Unit = remember(context) {
        { (context as? Activity)?.finish() }
    }
    // Set when the form is submitted with errors, so the list scrolls to the first one
    val isValidationRequested = remember { mutableStateOf(false) }
    // Once the view model reports the error limit, the whole form is replaced by a message screen.
    if (state.isMaxErrorsReached) {
        // Show contact administrator message
        val showContactAdministrator = stringResource(2131958665)
        val decription =
            stringResource(2131958848)
        val contactAdministratorButtonText = stringResource(2131958978)
        // The view model is told of the click before the Activity is finished.
        val onContactAdministratorClick: () -> Unit = remember(viewModel, closeScreen) {
            {
                viewModel.onContactAdministratorClick()
                closeScreen()
            }
        }
        MessageScreen(
            modifier = modifier,
            title = showContactAdministrator,
            description = decription,
            buttonText = contactAdministratorButtonText,
            onButtonClick = onContactAdministratorClick,
        )
    } else {
        // Passed down as a plain Boolean, so FeedbackBody's LaunchedEffect restarts whenever this
        // value changes.
        val shouldScrollToError = isValidationRequested.value
        // Resetting to false lets the next invalid submit flip the flag again; if it stayed true,
        // a second failed submit would not relaunch the effect.
        val onValidationHandled: () -> Unit = remember {
            { isValidationRequested.value = false }
        }
        // Keyed on state so the copy starts from the latest cysaRexData and keeps its other
        // fields. For example, choosing 4 sends the current data with only ratingValue set to 4.
        val onRatingChange: (Int) -> Unit = remember(viewModel, state) {
            { rating ->
                viewModel.onUpdateCysaRexData(state.cysaRexData.copy(ratingValue = rating))
            }
        }
        val onSubmitClick: (Boolean) -> Unit = remember(viewModel, closeScreen) {
            { isValid ->
                // The view model closes the screen once the backend has the feedback; a failure keeps it open.
                if (isValid) {
                    viewModel.onSubmitClick()
                } else {
                    // This only raises the flag; FeedbackBody's effect does the scrolling and then
                    // clears it.
                    isValidationRequested.value = true
                }
            }
        }
        // The answer callbacks are passed as view model method references, so selections go
        // straight to the view model.
        FeedbackBody(
            modifier = modifier,
            lazyListState = lazyListState,
            state = state,
            isValidationRequested = shouldScrollToError,
            onValidationHandled = onValidationHandled,
            onRatingChange = onRatingChange,
            onMedicalAssistanceAnswerSelected = viewModel::onMedicalAssistanceSelectedAnswer,
            onSoughtMedicalAssistanceAnswerSelected = viewModel::onSoughtMedicalAssistanceSelectedAnswer,
            onUpdateCysaRexData = viewModel::onUpdateCysaRexData,
            onSubmitClick = onSubmitClick
        )
    }
}

/**
 * Lays out the form and, when validation is requested, scrolls to the first item with an error;
 * the item order in the LazyColumn must match the indices 0, 1 and 2 used in the effect.
 */
@Composable
fun FeedbackBody(
    modifier: Modifier,
    lazyListState: LazyListState,
    state: CysaRexUiState,
    isValidationRequested: Boolean,
    onValidationHandled: () -> Unit,
    onRatingChange: (Int) -> Unit,
    onMedicalAssistanceAnswerSelected: (Answer) -> Unit,
    onSoughtMedicalAssistanceAnswerSelected: (Answer) -> Unit,
    onUpdateCysaRexData: (CysaRexData) -> Unit,
    onSubmitClick: (Boolean) -> Unit,
) {
    // The medical assistance question is marked visible exactly when it is mandatory.
    val medicalAssistanceQuestionAnswerState = rememberCustomQuestionAnswerState(
        item = state.medicalAssistanceQuestionAnswer,
        visible = state.medicalAssistanceQuestionAnswer.isMandatory,
    )

    // Null when the state has no sought-assistance question; its checks then count as no error,
    // and the third item renders nothing.
    val soughtMedicalAssistanceQuestionAnswerState = state.soughtMedicalAssistanceQuestionAnswer?.let {
        rememberCustomQuestionAnswerState(
            item = it,
            visible = state.isToShowSoughtMedicalAssistanceQuestion,
        )
    }
    // Keyed on the flag, so the effect runs on each change and acts only when the flag is true.
    LaunchedEffect(isValidationRequested) {
        if (isValidationRequested) {
            // The checks follow list order, so with both a rating error and a medical assistance
            // error the list scrolls to index 0.
            val isRatingError = state.cysaRexData.isToShowRatingError
            val hasMedicalAssistanceError = medicalAssistanceQuestionAnswerState.hasError()
            val hasSoughtMedicalAssistanceError =
                soughtMedicalAssistanceQuestionAnswerState?.hasError() == true

            // Scroll to the first item that shows an error
            when {
                isRatingError -> {
                    lazyListState.scrollToItem(
                        index = 0,
                    )
                }
                hasMedicalAssistanceError -> {
                    lazyListState.scrollToItem(
                        index = 1,
                    )
                }
                hasSoughtMedicalAssistanceError -> {
                    lazyListState.scrollToItem(
                        index = 2,
                    )
                }
            }

            // Called after the suspending scroll finishes, and also when no error matched, so the
            // request is always cleared.
            onValidationHandled()
        }
    }

    // Item positions are fixed, so the error indices stay valid.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(
            top = Dimens.sizeSixteen,
            bottom = Dimens.spacingTinyAlias
        ),
        verticalArrangement = rememberStartArrangement(),
    ) {
        item {
            FeedbackRatingSection(
                cysaRexData = state.cysaRexData,
                onRatingChange = onRatingChange,
            )
        }
        item {
            FeedbackCard(
                questionAnswer = state.medicalAssistanceQuestionAnswer,
                questionAnswerState = medicalAssistanceQuestionAnswerState,
                onAnswerSelected = onMedicalAssistanceAnswerSelected,
            )
        }
        // This item is always emitted, even when it draws nothing, which keeps the button at index
        // 3 and the sought-assistance question at index 2.
        item {
            AdditionalInfoSection(
                state = state,
                questionAnswerState = soughtMedicalAssistanceQuestionAnswerState,
                onAnswerSelected = onSoughtMedicalAssistanceAnswerSelected,
            )
        }
        item {
            FeedbackButtonSection(
                modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
                state = state,
                onUpdateCysaRexData = onUpdateCysaRexData,
                onSubmitClick = onSubmitClick,
                medicalAssistanceQuestionAnswerState = medicalAssistanceQuestionAnswerState,
                soughtMedicalAssistanceQuestionAnswerState = soughtMedicalAssistanceQuestionAnswerState,
            )
        }
    }
}

/**
 * Submit button; validates the answers and reports whether the form is valid.
 */
@Composable
fun FeedbackButtonSection(
    modifier: Modifier,
    state: CysaRexUiState,
    onUpdateCysaRexData: (CysaRexData) -> Unit,
    onSubmitClick: (Boolean) -> Unit,
    medicalAssistanceQuestionAnswerState: CustomQuestionAnswerState,
    soughtMedicalAssistanceQuestionAnswerState: CustomQuestionAnswerState?,
) {
    val buttonModifier = modifier.fillMaxWidth()
    val submitButtonText = stringResource(2131968954)
    val isLoading = state.isSubmitting
    // Keyed on state and both answer states so a press validates current data rather than a stale
    // snapshot.
    val onContinueClick: () -> Unit = remember(
        onSubmitClick,
        state,
        medicalAssistanceQuestionAnswerState,
        soughtMedicalAssistanceQuestionAnswerState,
        onUpdateCysaRexData
    ) {
        {
            // The rating error is recomputed from isRatingUnset on each press, so a rating set
            // since the last press clears it. For example, with no rating set, isToShowRatingError
            // becomes true and onSubmitClick receives false.
            val feedbackData = state.cysaRexData.copy(
                isToShowRatingError = state.cysaRexData.isRatingUnset
            )
            // Written before onSubmitClick so the rating error is recorded whether or not the form
            // turns out valid.
            onUpdateCysaRexData(feedbackData)
            // A missing sought-assistance state counts as valid, because null != true.
            onSubmitClick(
                !feedbackData.isToShowRatingError &&
                    !medicalAssistanceQuestionAnswerState.hasError() &&
                    soughtMedicalAssistanceQuestionAnswerState?.hasError() != true
            )
        }
    }

    // The button shows loading for as long as state.isSubmitting is true.
    OutlinedTextButton(
        modifier = buttonModifier,
        text = submitButtonText,
        isLoading = isLoading,
        onClick = onContinueClick,
    )
}

/**
 * Question on whether medical assistance was sought, shown only when needed.
 */
@Composable
fun AdditionalInfoSection(
    state: CysaRexUiState,
    questionAnswerState: CustomQuestionAnswerState?,
    onAnswerSelected: (Answer) -> Unit,
) {
    // Without a remembered answer state nothing is drawn, not even the animated container.
    if (questionAnswerState != null) {
        // Fades as isToShowSoughtMedicalAssistanceQuestion changes, the same flag used to build
        // the answer state's visibility.
        AnimatedVisibility(
            visible = state.isToShowSoughtMedicalAssistanceQuestion,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The question is read from state again so the card gets a non-null QuestionAnswer.
            state.soughtMedicalAssistanceQuestionAnswer?.let {
                FeedbackCard(
                    questionAnswer = it,
                    questionAnswerState = questionAnswerState,
                    onAnswerSelected = onAnswerSelected,
                )
            }
        }
    }
}
