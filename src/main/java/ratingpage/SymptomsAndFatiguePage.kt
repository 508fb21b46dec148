/*
 * Renders the symptoms and fatigue questionnaire page as a lazy list and scrolls to the first
 * invalid slider. Data and validation are read from uiState, and edits and validation changes go
 * back out through the callbacks. One suspend lambda for scrolling to errors is shared: it is
 * launched in the composition's scope when the overall validity flag changes, and it is also
 * handed to the list content.
 */
package ratingpage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.questionnaire2.QuestionnaireUiState
import questionnaire3.QuestionnaireData
import questionnaire3.QuestionnaireValidation
import app.ui.arrangement.listVerticalArrangement
import app.ui.dimens11.Dimens

@Composable
fun SymptomsAndFatiguePage(
    uiState: QuestionnaireUiState,
    onUpdateQuestionnaireData: (QuestionnaireData) -> Unit,
    onUpdateQuestionnaireValidation: (QuestionnaireValidation) -> Unit,
    onQuestionnaireSubmitButtonClick: () -> Unit,
    onNextClick: (() -> Unit)?
) {
    val questionnaireData = uiState.questionnaireData
    val questionnaireValidation = uiState.questionnaireValidation
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Captures this composition's validation, so each recomposition builds a new lambda that sees
    // the latest flags.
    val scrollToError: suspend () -> Unit = {
        ScrollToErrorEffect(
            questionnaireValidation = questionnaireValidation,
            listState = scrollState
        )
    }

    // Keyed on isAllValid, so the effect runs when the page first enters composition and again
    // only when that flag flips, not on every slider change.
    LaunchedEffect(questionnaireValidation.isAllValid) {
        SymptomsAndFatiguePageEffect(
            scope = coroutineScope, function = scrollToError
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.sizeSixteen),
        state = scrollState,
        verticalArrangement = listVerticalArrangement()
    ) {
        LazyColumnContent(
            questionnaire = questionnaireData,
            validation = questionnaireValidation,
            onDataChanged = onUpdateQuestionnaireData,
            onValidationChanged = onUpdateQuestionnaireValidation,
            onNextClick = onNextClick,
            onCloseClick = onQuestionnaireSubmitButtonClick,
            scope = coroutineScope,
            scrollToError = scrollToError
        )
    }
}
