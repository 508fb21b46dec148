/*
 * Draws the suspended-account screen through the shared TextField feedback composable, using
 * string resources, theme colours and a drawable. The only user action it wires up is the skip
 * label, which calls the view model's onPrimaryButtonPressed.
 */
package app.accountsuspended

import com.talratix.guarda.R
import app.compose.screen.ThemeLocals
import app.ui.resources.ScreenHelper
import app.ui.text.buildFormattedText
import app.ui.feedback.TextField
import androidx.compose.runtime.Composable

@Composable
fun PatientAddressScreen(
    viewModel: FlavorProvider,
) {
    // The title string is not shown as a heading. It is paired with the bodyMedium text style and
    // passed to buildFormattedText together with the description text.
    val title = ScreenHelper.getStringResource(id = R.string.accountSuspended_title)
    TextField(
        titleColor = ThemeLocals.LocalColors.current.accent,
        confirmButtonText= ScreenHelper.getStringResource(R.string.confirmationPage_downloadNow_button),
        description = buildFormattedText(
            text = ScreenHelper.getStringResource(R.string.confirmationPage_description),
            listOf(
                title to ThemeLocals.LocalTypography.current.bodyMedium
            )
        ),
        cancelLabel = ScreenHelper.getStringResource(R.string.alert_cancellationReason_action_skip),
        image = R.drawable.div_agent_screen_hand,
        onCancel = viewModel::onPrimaryButtonPressed
    )
}
