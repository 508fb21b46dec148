/*
 * Draws a message's reactions as a pill. An outer circle-shaped box in the reactions border color,
 * with small padding, forms a ring around an inner surface-colored pill. The inner pill holds one
 * text for each reaction string. When sizeNew is greater than one, that number is added after the
 * reactions.
 */
package app.ui.avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.chat.ui.theme.LocalChatDimensions
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
fun showReactions(modifier: Modifier = Modifier, reactions: List<String>, sizeNew: Int) {
    // A sizeNew of exactly 1 gives each reaction paddingMedium; any other value, including 0,
    // gives paddingSmall.
    val reactionPadding = if (sizeNew == 1) Dimens.paddingMedium else Dimens.paddingSmall
    // The height comes from the chat dimensions, and the outer paddingSmall is the visible
    // thickness of the ring around the inner pill.
    Box(
        modifier = modifier
            .height(LocalChatDimensions.current.reactionHeight)
            .background(LocalAppColors.current.reactionsBorder, CircleShape)
            .clip(CircleShape)
            .padding(Dimens.paddingSmall),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .background(LocalAppColors.current.surface, CircleShape)
                .clip(CircleShape)
                .padding(vertical = Dimens.paddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The list and sizeNew are used separately, so two strings with sizeNew 5 show both
            // strings followed by "5".
            reactions.forEach { reaction ->
                Text(
                    text = reaction,
                    modifier = Modifier.padding(horizontal = reactionPadding),
                    fontSize = LocalChatDimensions.current.reactionFontSize,
                    textAlign = TextAlign.Center
                )
            }
            // The count is hidden when sizeNew is 0 or 1.
            if (sizeNew > 1) {
                Text(
                    text = sizeNew.toString(),
                    modifier = Modifier.padding(horizontal = Dimens.sizeFour),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodySmall
                )
            }
        }
    }
}
