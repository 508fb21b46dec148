/*
 * A row of text with a switch, whose checked state lives only inside this composable.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A text with a switch beside it; the switch keeps its own on/off state and is off until turned on. */
@Composable
fun SwitchOption(enabled: Boolean, text: String) {
    // rememberSaveable keeps the value across recomposition and configuration changes. Nothing
    // passes it out, so callers can neither read nor set it, and it starts false each time the row
    // enters composition.
    var checked by rememberSaveable { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.weight(1f))
        // While enabled is false the switch ignores taps and keeps whatever checked value it had.
        Switch(checked = checked, onCheckedChange = { checked = it }, enabled = enabled)
    }
}
