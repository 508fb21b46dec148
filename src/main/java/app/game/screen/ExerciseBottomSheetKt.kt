/*
 * Shows the exercise options menu inside a bottom sheet and passes every state flag and callback,
 * unchanged, to InstructionsSheetContent, which draws the rows. Closing the sheet calls
 * onBottomSheetClosed with false, whether the sheet is dismissed or its bottom action button is
 * pressed. ActionButton is that full-width button, placed at the end of the sheet content.
 */
package app.game.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals
import app.ui.button.ColoredIconTextButton
import app.ui.dimens11.Dimens
import app.ui.sheet.Bottom_sheet

@Composable
fun ExerciseBottomSheet(
    modifier: Modifier,
    showAudioInstructions: Boolean,
    audioInstructionsChecked: Boolean,
    soundChecked: Boolean,
    onAudioInstructionsCheckedChanged: (Boolean) -> Unit,
    onInstructionsButtonClick: () -> Unit,
    onCalibrationButtonClick: () -> Unit,
    onSkipExerciseButtonClick: () -> Unit,
    onPelvicFloorInstructionsClick: () -> Unit,
    onRestartExerciseClick: () -> Unit,
    onBottomSheetClosed: (Boolean) -> Unit,
    onSoundCheckedChanged: (Boolean) -> Unit,
) {
    // Dismissing the sheet reports false to onBottomSheetClosed, the same value the content's
    // close button sends, so the caller gets one close signal from both paths.
    Bottom_sheet(
        modifier,
        true,
        onDismiss = { onBottomSheetClosed(false) },
    ) {
        // Arguments are positional and several share a type (Boolean flags, no-argument lambdas),
        // so reordering the parameters of InstructionsSheetContent would silently swap flags or
        // handlers; keep this call in step with that signature.
        InstructionsSheetContent(
            onInstructionsButtonClick,
            onCalibrationButtonClick,
            showAudioInstructions,
            soundChecked,
            onSoundCheckedChanged,
            onSkipExerciseButtonClick,
            onPelvicFloorInstructionsClick,
            onRestartExerciseClick,
            onBottomSheetClosed,
            audioInstructionsChecked,
            onAudioInstructionsCheckedChanged,
        )
    }
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
) {
    // The icon and text are fixed and only the click handler varies; the tint and button colors
    // are read from the current theme locals at composition.
    ColoredIconTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen),
        iconRes = R.drawable.ic_close_exercise,
        text = stringResource(R.string.exercise_screen_skip_exercise_text),
        iconTint = ThemeLocals.colors.current.iconTint,
        colors = ThemeLocals.buttonColors.current,
        onClick = onClick,
    )
}
