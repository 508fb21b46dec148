/*
 * Builds the feedback form from four positioned sections and a shared Choices row of outlined
 * buttons. Each tap goes through the local answer helper, which replaces questionnaireData and the
 * validation in one updateFeedback call. The free text skips that helper and leaves focus and
 * validation as they are. On every layout pass, the four MutableIntState holders receive each
 * section's y offset inside the scrolling column, and the caller reads them to scroll.
 */
package app.workout.feedback

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import app.ui.text.SectionTitle
import com.talratix.guarda.R
import questionnaire2.MoveQuestionnaireData
import questionnaire2.MoveQuestionnaireValidation
import questionnaire2.QuestionnaireConstants

/**
 * The Move session feedback's questions, scrolling inside the scaffold's [paddingValues]: how challenging the
 * session was, its rating, what could be better (the reasons, with a text for "Other") and a comment. Each answer
 * goes into the view model's state; each section keeps where it lies (challengeY...) for the screen to scroll to
 * the first one [validation] finds missing, and a line under them says so.
 */
@Composable
fun FeedbackListContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    focusManager: FocusManager,
    viewModel: MoveFeedbackViewModel,
    additionalCommentsHint: Int,
    questionnaireData: MoveQuestionnaireData,
    validation: MoveQuestionnaireValidation,
    viewState: MoveFeedbackUiState,
    additionalCommentsTitle: Int,
    challengeY: MutableIntState,
    ratingY: MutableIntState,
    reasonsY: MutableIntState,
    otherReasonsTitle: Int,
    otherReasonY: MutableIntState,
) {
    // An answer also clears its section's check ([answered]), as the DPT questionnaire does; Send checks them all again.
    fun answer(answered: MoveQuestionnaireValidation, update: MoveQuestionnaireData.() -> MoveQuestionnaireData) {
        // Focus is cleared first, so the text field loses focus when a choice is tapped.
        focusManager.clearFocus()
        // Here questionnaireData is the composable's parameter, because a parameter name takes
        // precedence over the receiver's property. The text handler below writes
        // this.questionnaireData to reach the state's own copy instead. The validation is replaced
        // whole by answered.
        viewModel.updateFeedback { copy(questionnaireData = questionnaireData.update(), questionnaireValidation = answered) }
    }
    // The reasons start as the questionnaire's list, none ticked.
    val toggles = questionnaireData.toggles.ifEmpty { QuestionnaireConstants.lowQualityReasons }
    // The scaffold padding sits outside the scroll, so the scrolling area stays within the insets.
    // The horizontal padding sits inside it and moves with the content.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = Dimens.sizeTwelve),
    ) {
        val sectionPadding = PaddingValues(vertical = Dimens.sizeTwelve)
        // positionInParent is measured inside the scrolled column, so the stored y does not depend
        // on the scroll. For example, a section laid out 600 px down stores 600 at any scroll
        // position.
        Column(Modifier.onGloballyPositioned { challengeY.intValue = it.positionInParent().y.toInt() }) {
            SectionTitle(sectionPadding, stringResource(R.string.move_feedback_challenge_title))
            // The challenge options are 1 to 5, each labelled with its own digit, and the tapped
            // number becomes the challenge.
            Choices((1..5).map { it to it.toString() }, questionnaireData.challenge, validation.isChallengeSliderValid) {
                answer(validation.copy(isChallengeSliderValid = true)) { copy(challenge = it) }
            }
        }
        Column(Modifier.onGloballyPositioned { ratingY.intValue = it.positionInParent().y.toInt() }) {
            SectionTitle(sectionPadding, stringResource(R.string.move_feedback_rating_title))
            // zip stops at the shorter of RATING_RANGE and RATING_LABELS, so only as many ratings
            // appear as both lists have.
            Choices(RATING_RANGE.zip(RATING_LABELS).map { (value, label) -> value to stringResource(label) }, questionnaireData.rating,
                validation.isQualityRatingValid) { answer(validation.copy(isQualityRatingValid = true)) { copy(rating = it) } }
        }
        Column(Modifier.onGloballyPositioned { reasonsY.intValue = it.positionInParent().y.toInt() }) {
            SectionTitle(sectionPadding, stringResource(R.string.move_feedback_reasons_title))
            // Reasons are keyed by their index in toggles. current is null and selected reads each
            // toggle's own flag, so several reasons can be ticked at once.
            Choices(toggles.indices.map { it to stringResource(toggles[it].label) },
                null, validation.areRatingReasonsValid, selected = { toggles[it].selected }) { index ->
                answer(validation.copy(areRatingReasonsValid = true)) {
                    // Only the tapped toggle flips, but the whole list is written back. On the
                    // first tap, an empty stored list therefore becomes the default reasons.
                    copy(toggles = toggles.mapIndexed { i, t -> if (i == index) t.withSelected(!t.selected) else t })
                }
            }
        }
        Column(Modifier.onGloballyPositioned { otherReasonY.intValue = it.positionInParent().y.toInt() }) {
            // One field serves both uses: its label is the "Other" title while that reason is
            // ticked, and the comment title otherwise.
            FeedbackTextField(
                modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.sizeTwelve),
                label = stringResource(if (questionnaireData.hasOtherReason) otherReasonsTitle else additionalCommentsTitle),
                value = questionnaireData.otherText,
                onValueChange = { text ->
                    viewModel.updateFeedback { copy(questionnaireData = this.questionnaireData.copy(otherText = text)) }
                },
            )
            // The hint shows only while Other is ticked and the text is blank. A text of spaces
            // alone still shows it.
            if (questionnaireData.hasOtherReason && questionnaireData.otherText.isBlank()) {
                Text(stringResource(additionalCommentsHint), color = LocalAppColors.current.textSecondary)
            }
            // When errorTextRes is set, it appears in red under the last section, whichever
            // section is missing.
            validation.errorTextRes?.let { Text(stringResource(it), color = androidx.compose.ui.graphics.Color.Red) }
        }
    }
}

/** The rating's words, from 1 (very bad) to 5 (very good). */
internal val RATING_LABELS = listOf(
    R.string.questionnaire_rating_very_bad, R.string.questionnaire_rating_bad, R.string.questionnaire_rating_normal,
    R.string.questionnaire_rating_good, R.string.questionnaire_rating_very_good,
)

/** A row of choices, [current] (or each one [selected] says) drawn filled; a missing answer ([valid] false) in red. */
@Composable
internal fun Choices(
    options: List<Pair<Int, String>>,
    current: Int?,
    valid: Boolean,
    selected: (Int) -> Boolean = { it == current },
    onChoose: (Int) -> Unit,
) {
    // FlowRow moves buttons onto a new row when they no longer fit the width, and keeps 8 units
    // between them.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight)) {
        options.forEach { (value, label) ->
            val isSelected = selected(value)
            // Each option is a separate button, and a click passes that option's value, not its
            // position, to onChoose.
            OutlinedButton(
                onClick = { onChoose(value) },
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = if (isSelected) LocalAppColors.current.textPrimary else LocalAppColors.current.background,
                    contentColor = when {
                        // A selected button's text takes the background colour, so red shows only
                        // on unselected options of an invalid section.
                        isSelected -> LocalAppColors.current.background
                        // A valid, unselected option uses the normal text colour on the plain
                        // background.
                        valid -> LocalAppColors.current.textPrimary
                        else -> androidx.compose.ui.graphics.Color.Red
                    },
                ),
            ) { Text(label) }
        }
    }
}
