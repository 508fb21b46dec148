/*
 * Adds one lazy-list row per answer, each preceded by a spacer, then one final row with a switch
 * option. A row is marked selected when its key equals the current single-choice answer. With no
 * selection, that value is null. Tapping a row goes through SelectAnswerHandler, which hides the
 * bottom sheet before reporting the question key and the tapped key to onSelect.
 */
package app.academy.survey

import academy.survey.Answer
import academy3.AcademySurveyAnswers
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.components4.BottomSheetState
import app.ui.composables.MenuOptionItem
import app.ui.components4.SwitchOption
import app.ui.layout.VerticalSpacer
import app.ui.resources.ScreenHelper
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

internal fun LazyListScope.academySingleChoiceComponent(
    questionKey: String,
    isEnabled: Boolean,
    answers: List<AcademySurveyAnswers>,
    selectedAnswer: Answer.SingleChoice?,
    controller: BottomSheetState,
    onSelect: (String, String) -> Unit,
) {
    items(answers) { answer ->
        VerticalSpacer(modifier = Modifier.height(Dimens.answerSpacing))
        val selected = answer.key == selectedAnswer?.answer
        val localizedLabel = answer.text
        // Enabled rows use the active content colour and disabled rows the inactive one; the same
        // flag also gates taps through enabled.
        val color = if (isEnabled) {
            LocalAppColors.current.activeContent
        } else {
            LocalAppColors.current.inactiveContent
        }
        MenuOptionItem(
            option = answer,
            isSelected = selected,
            onItemSelected = remember(controller, onSelect, questionKey) {
                SelectAnswerHandler(controller, onSelect, questionKey)
            },
            title = localizedLabel,
            textColor = color,
            enabled = isEnabled,
        )
    }

    item {
        SwitchOption(
            enabled = isEnabled,
            text = ScreenHelper.getStringResource(2131960654),
        )
    }
}
