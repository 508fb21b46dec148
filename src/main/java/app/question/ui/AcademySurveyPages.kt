/*
 * Lays out the academy survey's question pages. Both page entry points hand an index to one shared
 * page builder, which draws the question, its single-choice answers, an optional free-text field
 * and the button in one lazy list. Choices, text and continue go back to the view model through
 * method references. The isSubmitting flag from its state disables every input while a submit is
 * in flight.
 */
package app.question.ui

import academy.survey.Option
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.academy.survey.AcademyFreeTextComponent
import app.academy.survey.academySingleChoiceComponent
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.OutlinedTextButton
import app.ui.components4.BottomSheetState
import app.ui.dimens11.Dimens
import kotlinx.coroutines.launch

/**
 * Focus is cleared before the click callback runs, so any focused answer field loses focus before
 * submission is handled.
 */
@Composable
fun SubmitButton(enabled: Boolean, focusManager: FocusManager, onClick: () -> Unit) {
    OutlinedTextButton(
        modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.spacingTiny),
        text = stringResource(2131953343),
        enabled = enabled,
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
    )
}

/** The survey's first page: its first question. */
@Composable
fun AcademySurveyFirstPageContent(viewModel: AcademySurveyViewModel) {
    // The first page is pinned to index 0 and ignores currentQuestionSelectedIndex.
    SurveyQuestionPage(viewModel, 0)
}

/** A page after the first: the question the survey has come to. */
@Composable
fun AcademySurveyPageContent(viewModel: AcademySurveyViewModel) {
    val form = viewModel.formState.collectAsStateWithLifecycle().value
    // The index comes from currentQuestionSelectedIndex, so moving to another question only needs
    // the form state to change.
    SurveyQuestionPage(viewModel, form.currentQuestionSelectedIndex)
}

/**
 * A question with its choices; "other" chosen adds its free text. The button shows once the survey shows
 * it, and always on the last question, where it submits the answers.
 */
@Composable
private fun SurveyQuestionPage(viewModel: AcademySurveyViewModel, index: Int) {
    val form = viewModel.formState.collectAsStateWithLifecycle().value
    // An index past the end, or an empty question list, renders nothing.
    val question = form.questions.getOrNull(index) ?: return
    // uiState is read from state.value directly, unlike the form state, which is collected above.
    val uiState = viewModel.state.value
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // One sheet controller is remembered per page and shared by the choice list and the free-text
    // field.
    val sheet = remember { BottomSheetState() }
    val isEnabled = !uiState.isSubmitting
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.spacingTiny),
        state = listState,
    ) {
        item {
            Text(
                text = question.text,
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.bodyLarge,
            )
        }
        academySingleChoiceComponent(
            questionKey = question.key,
            isEnabled = isEnabled,
            answers = question.answers,
            selectedAnswer = question.answer,
            controller = sheet,
            onSelect = viewModel::answerOption,
        )
        // The free-text field shows only while the selected answer's value is exactly "other";
        // picking another choice removes it.
        if (question.answer?.answer == "other") {
            item {
                // autoScroll launches on the remembered scope, so the list scrolls by the field's
                // delta outside composition; onClearAnswer does nothing.
                AcademyFreeTextComponent(
                    option = Option.FreeText(),
                    answer = question.answerFreeText,
                    questionKey = question.key,
                    isEnabled = isEnabled,
                    controller = sheet,
                    autoScroll = { delta -> coroutineScope.launch { listState.scrollBy(delta) } },
                    onAnswer = viewModel::answerText,
                    onClearAnswer = {},
                )
            }
        }
        // Example: with four questions, index 3 always gets the button, while indices 0 to 2 get
        // it only when showContinueButton is true.
        if (uiState.showContinueButton || index == form.questions.lastIndex) {
            item { SubmitButton(isEnabled, focusManager, viewModel::onContinue) }
        }
    }
}
