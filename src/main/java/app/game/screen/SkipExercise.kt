/*
 * Builds a bottom sheet where the user picks a reason for skipping an exercise. SkipExerciseSheet
 * owns the chosen reason as a remembered Int holding a string resource id, with 0 meaning nothing
 * chosen. On each composition it maps that Int to a SkipExerciseReason and passes both to
 * SkipExerciseContent. SkipReasonList keeps its own remembered selection for highlighting and
 * reports each click upward through onReasonSelected. That callback is how the sheet's state
 * changes.
 */
package app.game.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.SkipExerciseReason
import app.R
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.selection.SelectableOptionItem
import app.dialog.BottomSheet

@Composable
internal fun SkipExerciseSheet(
    modifier: Modifier,
    onCloseButtonClick: () -> Unit,
    onSkipReasonSelected: () -> Unit,
    onSkipExerciseButtonClick: (SkipExerciseReason) -> Unit,
) {
    // Android resource ids are nonzero, so 0 marks "no reason yet"; the content keeps the skip
    // button disabled while it holds 0.
    val selectedReasonState = remember { mutableIntStateOf(0) }
    // reason_other, like the initial 0, matches no branch and falls to OTHER.
    val reason = when (selectedReasonState.intValue) {
        R.string.reason_after_pain -> SkipExerciseReason.PAIN
        R.string.reason_is_tired -> SkipExerciseReason.FATIGUE
        R.string.reason_too_difficult -> SkipExerciseReason.DIFFICULTY
        R.string.reason_technical_issues -> SkipExerciseReason.TECHNICAL_ISSUES
        else -> SkipExerciseReason.OTHER
    }

    // The sheet's own close button and drag handle are hidden, so closing goes through the
    // secondary button in SkipExerciseContent.
    BottomSheet(
        modifier,
        true,
        false,
        showCloseButton = false,
        showDragHandle = false,
    ) {
        SkipExerciseContent(
            onSkipReasonSelected = onSkipReasonSelected,
            selectedReasonState = selectedReasonState,
            onSkipExerciseButtonClick = onSkipExerciseButtonClick,
            reason = reason,
            onCloseButtonClick = onCloseButtonClick,
        )
    }
}

@Composable
internal fun SkipReasonList(
    onReasonSelected: (Int) -> Unit,
) {
    // This highlight state is local to the list and separate from the sheet's selectedReasonState;
    // starting at 0 means no row appears selected at first.
    val selectedReason = remember { mutableIntStateOf(0) }
    Column {
        // List order is display order, top to bottom.
        for (reasonRes in listOf(
            R.string.reason_after_pain,
            R.string.reason_is_tired,
            R.string.reason_too_difficult,
            R.string.reason_technical_issues,
            R.string.reason_other,
        )) {
            // The click lambda stores the received Int for highlighting, then forwards it, so the
            // highlighted row and the reported reason stay the same.
            SelectableOptionItem(
                value = reasonRes,
                selected = selectedReason.intValue == reasonRes,
                onClick = { selected ->
                    selectedReason.intValue = selected
                    onReasonSelected(selected)
                },
                text = stringResource(reasonRes),
                shape = RectangleShape,
            )
        }
    }
}

@Composable
internal fun SkipExerciseTitle() {
    // Uses the same horizontal padding as the buttons below so the title lines up with them.
    Text(
        text = stringResource(R.string.skip_exercise_title),
        modifier = Modifier.padding(horizontal = Dimens.screenHorizontalPadding),
        color = ThemeLocals.LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start,
        style = ThemeLocals.LocalDisplayTypography.current.titleMedium,
    )
}
