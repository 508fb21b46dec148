/*
 * Draws one selectable row: a radio button and the label. Both the whole row and the radio button
 * report a tap through onItemSelected.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals

/** One choice of a selection list: its label, marked while it is [selectedItem]; a tap picks it. */
@Composable
fun <T> SelectionItem(
    item: T,
    selectedItem: T?,
    itemLabel: (T) -> String,
    onItemSelected: (T) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Marked by equals(), so any item equal to selectedItem shows as selected; a null
        // selectedItem marks no non-null item.
        RadioButton(selected = item == selectedItem, onClick = { onItemSelected(item) })
        Text(text = itemLabel(item), style = ThemeLocals.typography.current.body, color = ThemeLocals.colors.current.textPrimary)
    }
}
