/*
 * Adds one lazy item per condition, each a CheckBox with sizeEight gaps around it. It marks the
 * row equal to selectedCondition and gives every row the error border when showError is set.
 */
package enrollment.condition

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.ui.composables.CheckBox
import app.ui.dimens11.Dimens
import form.NextSteps
import app.triage.model.Answer
import app.compose.screen.ThemeLocals.LocalColors

internal fun LazyListScope.ConditionItemRow(
    conditions: List<Answer>,
    selectedCondition: Answer?,
    showError: Boolean,
    nextSteps: NextSteps
) {
    items(conditions.size) { index ->
        val condition = conditions[index]
        // Equality, not identity, picks the selected row, and a null selectedCondition leaves
        // every row unselected.
        val isSelected = condition == selectedCondition

        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        val subtitle = condition.subtitle ?: ""
        val textColor = LocalColors.current.textPrimary
        val borderColor = if (showError) {
            LocalColors.current.borderError
        } else {
            LocalColors.current.borderDefault
        }
        CheckBox(
            answer = condition,
            isSelected = isSelected,
            nextSteps = nextSteps,
            questionId = condition.value,
            questionText = condition.description,
            textColor = textColor,
            subtitle = subtitle,
            maxLines = 2,
            subtitleMaxLines = 2,
            borderColor = borderColor
        )
        // Only rows before the last get a trailing gap, so with three conditions, indexes 0 and 1
        // add it and the list ends without one.
        if (index < conditions.size - 1) {
            Spacer(modifier = Modifier.height(Dimens.sizeEight))
        }
    }
}
