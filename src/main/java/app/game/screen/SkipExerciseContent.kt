/*
 * Lays out the skip sheet body from top to bottom: title, reason list, a submit button and a close
 * button. It holds no state of its own. Instead it writes the chosen resource id into the caller's
 * selectedReasonState, which recomposes the caller and passes back the matching reason.
 * navigationBarsPadding keeps the buttons clear of the system navigation bar.
 */
package app.game.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.SkipExerciseReason
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens

@Composable
internal fun SkipExerciseContent(
    onSkipReasonSelected: () -> Unit,
    selectedReasonState: MutableIntState,
    onSkipExerciseButtonClick: (SkipExerciseReason) -> Unit,
    reason: SkipExerciseReason,
    onCloseButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(vertical = Dimens.sheetVerticalPadding),
    ) {
        SkipExerciseTitle()
        Spacer(modifier = Modifier.height(Dimens.sheetTitleSpacing))
        // The id is written before onSkipReasonSelected runs, so the state already holds the new
        // selection when that callback fires.
        SkipReasonList(
            onReasonSelected = { reasonRes ->
                selectedReasonState.intValue = reasonRes
                onSkipReasonSelected()
            },
        )
        // screenHorizontalPadding is reused here as a vertical gap.
        Spacer(modifier = Modifier.height(Dimens.screenHorizontalPadding))
        // onClick captures reason from the current composition. Writing selectedReasonState
        // recomposes the sheet, so reason matches the current selection once the button becomes
        // enabled.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenHorizontalPadding),
            text = stringResource(2131968987),
            // Skipping is only possible once a reason has been picked
            enabled = selectedReasonState.intValue != 0,
            onClick = { onSkipExerciseButtonClick(reason) },
        )
        Spacer(modifier = Modifier.height(Dimens.screenHorizontalPadding))
        // Closing does not reset selectedReasonState; the sheet's remembered state keeps the last
        // choice for as long as it stays in composition.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.screenHorizontalPadding),
            text = stringResource(2131953353),
            onClick = onCloseButtonClick,
        )
    }
}
