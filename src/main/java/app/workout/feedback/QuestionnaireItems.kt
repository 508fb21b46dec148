/*
 * Lays out the feedback questionnaire as lazy-list items without keeping state: each item is drawn
 * from the data and validation values passed in. An answer copies both values with one field
 * changed and sends them up through the two change callbacks, so the list shows the answer only
 * once the screen passes the new values back. The toggles, the free-text field and the error
 * message are added only when their conditions hold. The submit button is always the last item.
 */
package app.workout.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.chip.QuestionnaireChipToggle
import app.ui.dimens11.Dimens
import app.ui.text.SectionTitle
import com.talratix.guarda.R
import kotlinx.coroutines.CoroutineScope
import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation

/**
 * The DPT feedback's questions, each an item of the screen's list: the pain and the fatigue felt (0 to 5), the
 * session's rating (1 to 5), what went wrong ([toggles], unless the data hides them) with a text once "Other" is
 * ticked, the message of the first answer [questionnaireValidation] finds missing, and the submit button, which
 * calls [onSubmit]. Each answer goes to [onQuestionnaireDataChange] and marks its question valid again through
 * [onValidationChange]. [isEnabled], [scope] and [scrollToFirstError] are the screen's; no item reads them.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LazyListScope.questionnaireItems(
    toggles: List<QuestionnaireChipToggle>,
    questionnaireData: QuestionnaireData,
    questionnaireValidation: QuestionnaireValidation,
    focusManager: FocusManager,
    onQuestionnaireDataChange: (QuestionnaireData) -> Unit,
    onValidationChange: (QuestionnaireValidation) -> Unit,
    isEnabled: Boolean,
    onSubmit: () -> Unit,
    scope: CoroutineScope,
    scrollToFirstError: suspend () -> Unit,
) {
    // Built once and shared by the section titles, the error text and the submit button.
    val sectionPadding = PaddingValues(vertical = Dimens.sizeTwelve)
    // Shared by every tapped answer: focus is cleared first so a focused text field lets go, then
    // the data and then the validation go up.
    fun answer(data: QuestionnaireData, validation: QuestionnaireValidation) {
        focusManager.clearFocus()
        onQuestionnaireDataChange(data)
        onValidationChange(validation)
    }
    item {
        Column(Modifier.fillMaxWidth()) {
            SectionTitle(sectionPadding, stringResource(questionnaireData.painTitleRes))
            // Options 0 to 5, each labelled with its own number, so 3 shows as "3".
            Choices((0..5).map { it to it.toString() }, questionnaireData.painReport, questionnaireValidation.isPainSliderValid) {
                // Tapping 4 stores painReport = 4 and sets the pain flag to true, so this question
                // counts as valid again.
                answer(questionnaireData.copy(painReport = it), questionnaireValidation.copy(isPainSliderValid = true))
            }
            SectionTitle(sectionPadding, stringResource(questionnaireData.fatigueTitleRes))
            Choices((0..5).map { it to it.toString() }, questionnaireData.fatigueReport, questionnaireValidation.isFatigueSliderValid) {
                answer(questionnaireData.copy(fatigueReport = it), questionnaireValidation.copy(isFatigueSliderValid = true))
            }
            SectionTitle(sectionPadding, stringResource(questionnaireData.msatTitleRes))
            // Each rating is paired with its label, and zip stops at the shorter list; a stored
            // quality of 0 goes on as null, meaning no answer.
            Choices(RATING_RANGE.zip(RATING_LABELS).map { (value, label) -> value to stringResource(label) },
                questionnaireData.quality.takeIf { it != 0 }, questionnaireValidation.isQualityRatingValid) {
                answer(questionnaireData.copy(quality = it), questionnaireValidation.copy(isQualityRatingValid = true))
            }
        }
    }
    if (questionnaireData.shouldShowToggles) {
        item {
            // Values are indexes into toggles; the chosen value is null because each chip's
            // selected flag gives its own state, so several can be ticked.
            Choices(toggles.indices.map { it to stringResource(toggles[it].label) }, null,
                questionnaireValidation.areLowQualityReasonsValid, selected = { toggles[it].selected }) { index ->
                val ticked = toggles.mapIndexed { i, t -> if (i == index) t.withSelected(!t.selected) else t }
                // Only the tapped toggle flips: tapping index 1 of [off, off, on] gives [off, on,
                // on].
                answer(questionnaireData.copy(toggles = ticked), questionnaireValidation.copy(areLowQualityReasonsValid = true))
            }
        }
    }
    if (questionnaireData.hasOtherReason) {
        item {
            // Typing bypasses answer, so focus stays in the field; NotesChangeHandler gets the
            // current data, both callbacks and a validation with the text flag set.
            FeedbackTextField(
                modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.sizeTwelve),
                label = stringResource(questionnaireData.freeTextPlaceholderOtherReasonRes),
                value = questionnaireData.feedbackText,
                // At most 500 characters, kept as the questionnaire's text.
                onValueChange = { text: String ->
                    @Suppress("UNCHECKED_CAST")
                    TextLimitAction(0, NotesChangeHandler(onQuestionnaireDataChange, questionnaireData, onValidationChange,
                        questionnaireValidation.copy(isFeedbackTextValid = true)) as (Any?) -> Any)(text)
                },
            )
        }
    }
    questionnaireValidation.errorTextRes?.let { message ->
        item { Text(stringResource(message), color = Color.Red, modifier = Modifier.padding(sectionPadding)) }
    }
    item {
        // Shown whatever the validation says; checking the answers is left to onSubmit.
        Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth().padding(sectionPadding)) {
            Text(stringResource(R.string.move_feedback_send))
        }
    }
}
