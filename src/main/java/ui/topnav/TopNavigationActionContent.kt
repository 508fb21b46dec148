/*
 * Draws the top bar's trailing action as a text button or a close icon button, both wired to the
 * same optional callback.
 */
package ui.topnav

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R

/**
 * The top bar's trailing action: its label when showActionText, else a close icon; it runs action
 * when tapped.
 */
@Composable
fun TopNavigationActionContent(tint: Color, action: (() -> Unit)?, showActionText: Boolean) {
    if (showActionText) {
        // A null action leaves the button shown but disabled, so the ?.invoke never runs with
        // null.
        TextButton(onClick = { action?.invoke() }, enabled = action != null) {
            Text(stringResource(R.string.top_navigation_close), color = tint)
        }
    } else {
        IconButton(onClick = { action?.invoke() }, enabled = action != null) {
            // The same close string is the icon's content description for screen readers.
            Icon(Icons.Filled.Close, stringResource(R.string.top_navigation_close), tint = tint)
        }
    }
}
