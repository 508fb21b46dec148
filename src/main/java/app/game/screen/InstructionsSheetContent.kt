/*
 * Builds the vertical list of exercise options shown in the bottom sheet: a heading, rows that
 * each fire one click callback, switches that report a checked state, and a closing button. It
 * holds no state of its own. Each checked value comes from the caller and each toggle goes back
 * only through its callback, so a switch moves only when the caller updates the Boolean it passes
 * in.
 */
package app.game.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals
import app.ui.text.TextWithChevron
import app.ui.button.ImageTextWithSwitch
import app.ui.dimens11.Dimens
import app.ui.layout.AppSpacer

@Composable
fun InstructionsSheetContent(
    onInstructionsButtonClick: () -> Unit,
    onCalibrationButtonClick: () -> Unit,
    showAudioInstructions: Boolean,
    soundChecked: Boolean,
    onSoundCheckedChanged: (Boolean) -> Unit,
    onSkipExerciseButtonClick: () -> Unit,
    onPelvicFloorInstructionsClick: () -> Unit,
    onRestartExerciseClick: () -> Unit,
    onBottomSheetClosed: (Boolean) -> Unit,
    audioInstructionsChecked: Boolean,
    onAudioInstructionsCheckedChanged: (Boolean) -> Unit,
) {
    // navigationBarsPadding keeps the last button clear of the system navigation bar when the
    // sheet reaches the bottom edge.
    Column(modifier = Modifier.navigationBarsPadding()) {
        // The heading uses the same string resource as the audio-instructions switch label further
        // down.
        Text(
            text = stringResource(R.string.exercise_screen_audio_Instructions),
            modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
            color = ThemeLocals.colors.current.bodyText,
            textAlign = TextAlign.Start,
            style = ThemeLocals.typographyLocalA.current.titleStyle,
        )
        AppSpacer(Modifier.height(Dimens.spacingTinyAlias))
        TextWithChevron(
            text = stringResource(R.string.exercise_screen_instructions_button_text),
            onClick = onInstructionsButtonClick,
        )
        TextWithChevron(
            text = stringResource(R.string.exercise_screen_calibration_button_text),
            onClick = onCalibrationButtonClick,
        )
        // When showAudioInstructions is false this switch is left out of composition entirely, and
        // the sound switch moves up into its place.
        if (showAudioInstructions) {
            // One callback receives both switch changes and taps on the text, so both reach the
            // caller by the same path.
            ImageTextWithSwitch(
                text = stringResource(R.string.exercise_screen_audio_Instructions),
                checked = audioInstructionsChecked,
                textStyle = ThemeLocals.typographyLocalC.current.bodyMedium,
                onCheckedChange = onAudioInstructionsCheckedChanged,
                onTextClick = onAudioInstructionsCheckedChanged,
            )
        }
        // The audio feedback switch is always shown and is bound to soundChecked.
        ImageTextWithSwitch(
            text = stringResource(R.string.exercise_screen_audio_feedback),
            checked = soundChecked,
            textStyle = ThemeLocals.typographyLocalC.current.bodyMedium,
            onCheckedChange = onSoundCheckedChanged,
            onTextClick = onSoundCheckedChanged,
        )
        // This row calls onSkipExerciseButtonClick, while the button at the bottom only closes the
        // sheet.
        TextWithChevron(
            text = stringResource(R.string.exercise_skip_button_text),
            onClick = onSkipExerciseButtonClick,
        )
        TextWithChevron(
            text = stringResource(R.string.exercise_screen_instructions_button_pelvic_text),
            onClick = onPelvicFloorInstructionsClick,
        )
        TextWithChevron(
            text = stringResource(R.string.exercise_screen_instructions_button_restart_text),
            onClick = onRestartExerciseClick,
        )
        AppSpacer(Modifier.height(Dimens.sizeSixteen))
        // Closing reports false, the same value that dismissing the sheet sends from
        // ExerciseBottomSheet.
        ActionButton(
            onClick = { onBottomSheetClosed(false) },
        )
        // This spacer adds a gap below the button, inside the navigation-bar padding.
        AppSpacer(Modifier.height(Dimens.spacingTinyAlias))
    }
}
