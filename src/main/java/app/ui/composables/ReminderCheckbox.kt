package app.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A check box with its text for [item]; a tap anywhere on the row hands the item to [onSelected]. The text
 * takes [tint]; in [darkMode] (a selection is missing) the empty box takes it too.
 */
@Composable
fun <T> ReminderCheckbox(
    modifier: Modifier = Modifier,
    item: T,
    isSelected: Boolean,
    onSelected: (T) -> Unit,
    gradientOverride: ColorFilter? = null,
    darkMode: Boolean = false,
    text: String,
    tint: Color,
) {
    val colors = if (darkMode) CheckboxDefaults.colors(uncheckedColor = tint) else CheckboxDefaults.colors()
    Row(
        modifier = modifier.fillMaxWidth().toggleable(value = isSelected, role = Role.Checkbox, onValueChange = { onSelected(item) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = isSelected, onCheckedChange = null, colors = colors)
        Text(text = text, color = tint, modifier = Modifier.padding(start = 8.dp))
    }
}
