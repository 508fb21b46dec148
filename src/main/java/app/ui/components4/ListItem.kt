/*
 * Lays out a full-width tappable row with a leading slot, the headline over the free width and a
 * trailing slot, all centred vertically.
 */
package app.ui.components4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals

/**
 * A list row: [leadingComponent], the [headlineText] over the width left, [trailingComponent]; tapping it calls
 * [onClick].
 */
@Composable
fun ListItem(
    leadingComponent: @Composable () -> Unit,
    headlineText: String,
    trailingComponent: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // The clickable covers the whole row, including both slots. A slot's own clickable content
    // handles its taps before the row does.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        leadingComponent()
        // The weighted Box is measured after both slots, so a long headline wraps within the
        // remaining space instead of pushing the trailing component out.
        Box(Modifier.weight(1f)) {
            Text(headlineText, color = ThemeLocals.colors.current.textPrimary, style = ThemeLocals.typography.current.body)
        }
        trailingComponent()
    }
}
