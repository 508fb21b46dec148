/*
 * Shows a labeled checkbox through LabeledSwitch, passing every argument through unchanged and
 * mapping onChecked to its onCheckedChange callback.
 */
package app.ui.answer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.triage.model.Answer
import app.ui.composables.LabeledSwitch

@Composable
fun LabeledCheckbox(
    modifier: Modifier,
    type: Answer,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    text: String,
    enabled: Boolean
) = LabeledSwitch(
    modifier = modifier,
    type = type,
    checked = checked,
    onCheckedChange = onChecked,
    text = text,
    enabled = enabled
)
