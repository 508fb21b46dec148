/*
 * Renders a tappable card with a name and, when present, a message beside it in one vertically
 * centred row; a tap anywhere on the card calls onItemClick.
 */
package app.compose.chip

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.card.ClickableCard

@Composable
fun ClickableItem(
    modifier: Modifier = Modifier,
    name: String,
    message: String?,
    onItemClick: () -> Unit,
) {
    ClickableCard(modifier = modifier, onClick = onItemClick) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the name all width the message leaves free, so a long name wraps to
            // two lines, then ellipsizes, instead of pushing the message out.
            Text(
                modifier = Modifier.weight(1f),
                text = name,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (message != null) {
                Text(
                    text = message,
                )
            }
        }
    }
}
