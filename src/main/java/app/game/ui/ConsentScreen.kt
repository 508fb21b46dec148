/*
 * Lays out a scrolling, horizontally padded column with a centered title, a body text, the tips
 * content built from the given UI state, and an action button with a checkbox. Checkbox changes
 * and button clicks go unchanged to the two callbacks, and the screen keeps no state of its own.
 */
package app.game.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.firmware.ui.FirmwareUpgradeContent
import pod.slippingtip.PodSlippingTipsUiState
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.resources.getStringResource
import t0.m0_2

@Composable
fun ConsentScreen(uiState: PodSlippingTipsUiState, onCheckBoxCheckedChange: (Boolean) -> Unit, onContinueButtonClick: () -> Unit) {
    // Padding follows verticalScroll in the chain, so it sits inside the scrolled content instead
    // of around the scroll area.
    Column(
        modifier = m0_2.g(Modifier)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.sizeSixteen)
            .padding(top = Dimens.sizeSixteen),
        ) {
        // The title spans the full width, so TextAlign.Center centers it across the whole column.
        Text(
            text = getStringResource(localizationKeys.pod_slipping_tips_title),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(Dimens.textSpacing))
        // The body uses the title's style, but with secondary color and start alignment.
        Text(
            text = getStringResource(localizationKeys.pod_slipping_tips_body),
            color = ThemeLocals.colors.textSecondary,
            textAlign = TextAlign.Start,
            style = ThemeLocals.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        // The UI state is handed on here and is not read anywhere else on this screen.
        FirmwareUpgradeContent(uiState)
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        // Pushes the button to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        // The checkbox label is passed as a numeric resource id, while the other strings come from
        // localizationKeys.
        ActionButton(
            text = getStringResource(localizationKeys.pod_slipping_tips_button_text),
            horizontalPadding = Dimens.buttonPadding,
            checkBoxTextResId = 2131951619,
            checkBoxTextColor = ThemeLocals.colors.textTertiary,
            onCheckBoxCheckedChange = onCheckBoxCheckedChange,
            onClick = onContinueButtonClick
        )
    }
}
