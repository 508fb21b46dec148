/*
 * Renders one list item holding a recommendation header followed by a card per step, with a
 * vertical line decoration applied to the whole column. The description text depends on hasHeader.
 * Each step's icon, description key and raw answer are handed to TutorialScreens.showStep.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.tutorial.TutorialDimens
import app.ui.components4.LineModifiers
import app.ui.dimens11.Dimens
import colors.AppColors
import app.ui.components.RecommendationItem
import app.mapping.WizardPersonalGoal
import app.program.wizard.LocalSyraLiaStrings

/**
 * List item showing the tutorial title, its description and every step.
 */
class TutorialStepsItem(
    val hasHeader: Boolean,
    val title: String,
    val steps: List<WizardPersonalGoal>,
) {
    @Composable
    operator fun invoke() {
        Column(modifier = LineModifiers.verticalLine(
                modifier = Modifier,
                alpha = TutorialDimens.lineAlpha,
                height = Dimens.sizeThirtyTwo,
                startPadding = Dimens.sizeSixteen,
                widthColor = AppColors.current.lineColor,
                removeLastLine = null,
            ), horizontalAlignment = Alignment.Start) {
            // Without a header, the description comes from the provided LocalSyraLiaStrings; with
            // one, it is the fixed tutorial_info string.
            val resValue = if (!hasHeader) {
                LocalSyraLiaStrings.current.personalGoalDescription2
            } else {
                Res.string.tutorial_info
            }

            // hasHeader is passed straight through as onItemClicked, so the same flag both picks
            // the text and sets that argument.
            RecommendationItem.renderItem(
                modifier = Modifier.padding(
                    horizontal = Dimens.sizeSixteen,
                    vertical = Dimens.sizeThirtyTwo,
                ),
                title = title,
                text1 = stringResource(resValue),
                onItemClicked = hasHeader,
            )

            Spacer(
                modifier = Modifier.height(Dimens.sizeEight),
            )

            // Each step is followed by its own 16-unit spacer, so the last step also ends with
            // one. An empty list draws only the header and the 8-unit spacer.
            steps.forEach { wizardPersonalGoal ->
                TutorialScreens.showStep(
                    wizardPersonalGoal.goalIcon,
                    wizardPersonalGoal.goalDescriptionKey, wizardPersonalGoal.goalRawAnswer
                )
                Spacer(
                    modifier = Modifier.height(Dimens.sizeSixteen),
                )
            }
        }
    }
}
