/*
 * Renders the first page of the academy survey as a scrolling list that holds only the first
 * question, its answer controls and a submit button. The screen takes uiState as a plain value and
 * collects surveyState with lifecycle awareness. Answer callbacks go straight to the view model.
 * Answer controls can also ask the list to scroll by a pixel delta through a remembered coroutine
 * scope. Nothing is drawn while the survey has no questions.
 */
package app.question.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.layout.rememberListArrangement
import app.ui.modifier.clearFocusOnTap
import app.ui.modifier.imeAware
import kotlinx.coroutines.launch

@Composable
fun AcademySurveyFirstPageScreen(viewModel: AcademySurveyViewModel) {
    val uiState = viewModel.uiState.value
    val listState = rememberLazyListState()
    val surveyState = viewModel.surveyState.collectAsStateWithLifecycle().value
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // The first page only shows the first question of the survey
    val question = surveyState.questions.getOrNull(0)
    if (question != null) {
        // Keyed on the current index, this reruns whenever the index changes and jumps to the top
        // only when the index is back at 0.
        LaunchedEffect(surveyState.currentQuestionIndex) {
            if (surveyState.currentQuestionIndex == 0) {
                listState.scrollToItem(0)
            }
        }

        LazyColumn(
            modifier = Modifier
                .clearFocusOnTap(focusManager)
                .imeAware()
                .padding(horizontal = Dimens.spacingTiny),
            state = listState,
            verticalArrangement = rememberListArrangement(),
        ) {
            item {
                Text(
                    text = question.text,
                    color = LocalColors.current.textPrimary,
                    style = LocalTypography.current.bodyLarge,
                )
            }
            item {
                // Each scroll delta is applied in its own coroutine because scrollBy suspends and
                // cannot run in the callback itself.
                SurveyQuestionAnswers(
                    question = question,
                    onOptionSelected = { questionKey, selectedKey ->
                        viewModel.answerOption(questionKey, selectedKey)
                    },
                    onAnswerChanged = viewModel::onAnswerChanged,
                    onTextSubmitted = viewModel::onFreeTextAnswer,
                    onScrollBy = { delta ->
                        coroutineScope.launch { listState.scrollBy(delta) }
                    },
                )
            }
            item {
                // The submit button gets the same focus manager as the list, and whether it is
                // enabled comes from uiState rather than from the survey state.
                SubmitButton(uiState.isSubmitEnabled, focusManager, viewModel::onSubmitButtonClick)
            }
        }
    }
}
