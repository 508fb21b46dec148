/*
 * Bottom sheet of session settings with a title, optional audio and vibration switches, a link to
 * the introduction and a back button. It keeps no state of its own: every checked value comes in
 * as a parameter and every change goes out through a callback, so the caller must pass the new
 * values back in for the switches to move. Dismissing the sheet and pressing the back button both
 * call onResumeSession, so either way the caller takes the same resume path.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.dialog.BottomSheet
import app.ui.button.ColoredIconTextButton
import app.ui.button.ImageTextSwitchButton
import app.ui.dimens11.Dimens
import app.ui.text.TextWithChevron
import app.compose.screen.ThemeLocals

@Composable
fun LorraLiaSessionSettingsSheet(
    audioEnabled: Boolean,
    audioChecked: Boolean,
    vibrationChecked: Boolean?,
    onAudioInstructionsCheckedChanged: (Boolean) -> Unit,
    onVibrationCheckedChanged: (Boolean) -> Unit,
    onPelvicFloorInstructionsClick: () -> Unit,
    onResumeSession: () -> Unit,
) {
    BottomSheet(
        skipPartiallyExpanded = true,
        onDismissRequest = onResumeSession,
        content = {
            Column(modifier = Modifier.navigationBarsPadding()) {
                Text(
                    stringResource(R.string.lorralia_settings_upcoming),
                    modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
                    color = ThemeLocals.LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    style = ThemeLocals.LocalTitleTypography.current.title
                )
                Spacer(Modifier.height(Dimens.sizeSixtyFourTwo))

                // The audio row is left out entirely when audioEnabled is false, rather than shown
                // as a disabled switch.
                if (audioEnabled) {
                    // Row taps and switch toggles go to the same callback, so the caller handles
                    // either gesture through one path.
                    ImageTextSwitchButton(
                        text = stringResource(R.string.activity_guided_hint_audio),
                        checked = audioChecked,
                        textStyle = ThemeLocals.LocalTypography.current.body,
                        onCheckedChange = onAudioInstructionsCheckedChanged,
                        onRowClick = onAudioInstructionsCheckedChanged
                    )
                }

                // A null vibrationChecked hides the vibration row; the lambda parameter shadows it
                // with the non-null value.
                vibrationChecked?.let { vibrationChecked ->
                    ImageTextSwitchButton(
                        text = stringResource(R.string.activity_guided_hint_vibration),
                        checked = vibrationChecked,
                        textStyle = ThemeLocals.LocalTypography.current.body,
                        onCheckedChange = onVibrationCheckedChanged,
                        onRowClick = onVibrationCheckedChanged
                    )
                }

                // Only forwards the click to onPelvicFloorInstructionsClick; this sheet does
                // nothing else on it.
                TextWithChevron(
                    text = stringResource(R.string.lorralia_introduction_header),
                    onClick = onPelvicFloorInstructionsClick
                )
                Spacer(Modifier.height(Dimens.spacingMedium))
                // Fills the width minus medium horizontal padding, matching the title's side
                // inset.
                ColoredIconTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.spacingMedium),
                    iconRes = R.drawable.arrow_back,
                    iconTint = ThemeLocals.LocalAppColors.current.accent,
                    text = stringResource(R.string.back_to_session),
                    colors = ThemeLocals.LocalButtonColors.current,
                    onClick = onResumeSession
                )
                // Bottom gap uses the same Dimens size as the gap under the title.
                Spacer(Modifier.height(Dimens.sizeSixtyFourTwo))
            }
        }
    )
}
