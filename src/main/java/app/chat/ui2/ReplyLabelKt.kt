/*
 * Shows an optional one-line caption in the reply text colour, with an ellipsis when too long.
 */
package app.chat.ui2

import app.compose.screen.ThemeLocals
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun replyLabel(
    modifier: Modifier,
    text: String?
){
    // Only null is skipped; an empty string still composes an empty Text.
    text?.let {
        Text(
            text = it,
            modifier = modifier,
            color = ThemeLocals.colors.current.replyText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeLocals.typography.current.caption
        )
    }
}
