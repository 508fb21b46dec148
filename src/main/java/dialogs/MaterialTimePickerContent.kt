/*
 * Lays out a Material 3 time picker with Cancel and OK buttons beneath it, all bound to a state
 * object supplied by the caller. The picker writes the user's choice into that state. OK reads the
 * hour and minute back from it at click time and passes them to the confirm callback. Cancel only
 * calls the cancel callback.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialTimePickerContent(
    pickerState: TimePickerState,
    onCancel: () -> Unit,
    enabled: Boolean,
    onConfirm: (Int, Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every selector and container color comes from the app's color locals. Selected hour,
        // minute and AM/PM segments get the accent color, and all text uses the content color.
        TimePicker(
            state = pickerState,
            modifier = Modifier.fillMaxWidth(),
            colors = TimePickerDefaults.colors(
                selectorColor = LocalAppColors.current.surface,
                containerColor = LocalAppColors.current.surface,
                periodSelectorSelectedContainerColor = LocalAppColors.current.accent,
                periodSelectorSelectedContentColor = LocalAppColors.current.content,
                periodSelectorUnselectedContentColor = LocalAppColors.current.content,
                timeSelectorSelectedContainerColor = LocalAppColors.current.accent,
                timeSelectorSelectedContentColor = LocalAppColors.current.content,
                timeSelectorUnselectedContentColor = LocalAppColors.current.content,
            ),
            layoutType = TimePickerLayoutType.Vertical,
        )
        // Both buttons take weight 1f with fill, so they split the row width equally after the
        // sixteen-size gap between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.sizeSixteen),
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        ) {
            textButton(
                modifier = Modifier.weight(1f, fill = true),
                text = stringResource(android.R.string.cancel),
                onClick = onCancel
            )
            // Only this button receives the enabled flag; Cancel gets none. The values are read
            // from the state when clicked, so a picker showing 14:30 leads to onConfirm(14, 30).
            OutlinedTextButton(
                modifier = Modifier.weight(1f, fill = true),

                text = stringResource(android.R.string.ok),
                enabled = enabled,
                onClick = {
                    onConfirm(pickerState.hour, pickerState.minute)
                },
            )
        }
    }
}
