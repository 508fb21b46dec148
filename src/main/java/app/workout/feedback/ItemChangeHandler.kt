/*
 * Applies one edited feedback item. It clears focus, passes onItemsChanged a copy of the
 * questionnaire with that item replaced, then passes onFlagsChanged the updated validation flags.
 */
package app.workout.feedback

import androidx.compose.ui.focus.FocusManager
import app.workout.feedback.items.FeedbackItem
import questionnaire2.QuestionnaireData
import questionnaire2.QuestionnaireValidation
import com.talratix.guarda.workout.result.ui.feedback.uimodels.LowQualityReason

/**
 * Replaces an edited feedback item and updates the validation flags.
 */
class ItemChangeHandler(
    val details: QuestionnaireData,
    val flags: QuestionnaireValidation,
    val onItemsChanged: (QuestionnaireData) -> Unit,
    val onFlagsChanged: (QuestionnaireValidation) -> Unit,
    val items: List<FeedbackItem>,
    val focusManager: FocusManager
) : (Int, FeedbackItem) -> Unit {
    override operator fun invoke(index: Int, updated: FeedbackItem) {
        focusManager.clearFocus(false)
        // set throws IndexOutOfBoundsException unless index is in 0 until items.size. The change
        // goes into a copy, so items itself is left as it was.
        val newItems = items.toMutableList().apply { set(index, updated) }
        onItemsChanged(details.copy(feedbackItems = newItems))
        // For example, reason OTHER with hasDetails false sets isQualityRatingValid to true. Every
        // other combination keeps the previous value, and hasInteractedWithQuality becomes true in
        // all cases.
        val qualityValid = updated.reason == LowQualityReason.OTHER && !updated.hasDetails
        onFlagsChanged(
            flags.copy(
                isQualityRatingValid = if (qualityValid) true else flags.isQualityRatingValid,
                hasInteractedWithQuality = true
            )
        )
    }
}
