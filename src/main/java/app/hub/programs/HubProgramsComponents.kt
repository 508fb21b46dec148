/*
 * Renders a padded column listing hub programs: a heading, a fixed message string, then one
 * ProgramCard for each program that has both a title and a description. The enabled flag and the
 * three click callbacks go unchanged to every card, so the caller handles all program actions.
 */
package app.hub.programs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.compose.screen.AppTheme
import app.hub2.HubProgram
import app.pair.format
import app.pair.testTagged
import app.ui.dimens11.Dimens
import app.typography.Typography
import app.ui.resources.ScreenHelper

@Composable
internal fun HubProgramsContent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    hubPrograms: List<HubProgram>,
    onLearnMoreButtonClick: (HubProgram) -> Unit,
    onGetStartedButtonClick: (HubProgram) -> Unit,
    onContinueProgramClick: (HubProgram) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(Dimens.sizeDouble)
    ) {
        HubProgramsTitle()
        Spacer(modifier = Modifier.height(Dimens.sizeDouble))
        HubProgramsEmptyState()
        Spacer(modifier = Modifier.height(Dimens.sizeDouble))
        // The index is the position in the full list, not among the cards actually shown. Skipping
        // a program therefore leaves a gap in the test tags: if only the programs at 0 and 2 have
        // both texts, the tags end in 0 and 2.
        hubPrograms.forEachIndexed { index, program ->
            val titleText = program.titleText
            val descriptionText = program.descriptionText
            // A program missing either text gets no card at all, rather than a card with empty
            // text.
            if (titleText != null && descriptionText != null) {
                ProgramCard(
                    isEnabled = isEnabled,
                    program = program,
                    test = format("on_call_programs_card_%1d", index),
                    onLearnMoreButtonClick = onLearnMoreButtonClick,
                    onGetStartedButtonClick = onGetStartedButtonClick,
                    onContinueProgramClick = onContinueProgramClick
                )
            }
        }
    }
}

/**
 * Drawn unconditionally between the heading and the cards, whatever the list holds.
 */
@Composable
private fun HubProgramsEmptyState() {
    Text(
        text = ScreenHelper.getStringResource(R.string.on_call_skeleton_annoyed),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyMedium
    )
}

@Composable
private fun HubProgramsTitle() {
    Text(
        text = ScreenHelper.getStringResource(R.string.on_call_programs_available),
        modifier = Modifier.testTagged("hub_programs_title"),
        color = AppTheme.colors.textPrimary,
        style = Typography.titleMedium
    )
}
