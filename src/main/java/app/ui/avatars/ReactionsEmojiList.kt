/*
 * Draws a horizontal, circle-clipped strip of emoji buttons and reports taps through a callback.
 * The caller owns the selection: selectedEmojiState picks the highlighted cell and onEmojiChange
 * receives the tapped emoji, so the highlight moves only when the caller passes a new
 * selectedEmojiState back in.
 */
package app.ui.avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import chat.reactions.theme.LocalReactionDimens
import app.pair.clickableIf as clickableItem
import app.ui.modifier.withTestTag
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens

@Composable
fun showEmojiList(
    modifier: Modifier,
    emojis: List<String>,
    selectedEmojiState: String,
    backgroundColor: Color = LocalAppColors.current.background,
    offsetXPadding: Dp = Dimens.paddingHorizontal,
    offsetYOPadding: Dp = Dimens.paddingVertical,
    textSize: Dp = LocalReactionDimens.current.itemSize,
    boxModifierSize: Dp = LocalReactionDimens.current.emojiSize,
    textColor: TextUnit = LocalReactionDimens.current.emojiFontSize,
    boxSelectedState: Boolean = true,
    onEmojiChange: ((String) -> Unit)?
) {
    // Background is drawn before clip, and padding comes last, so the padding sits inside the
    // rounded strip and shrinks the space left for the cells.
    LazyRow(
        modifier = modifier
            .withTestTag("chat_reactions_emoji_list")
            .background(backgroundColor, CircleShape)
            .clip(CircleShape)
            .padding(horizontal = offsetXPadding, vertical = offsetYOPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Matching is by string equality, so with emojis a, b, a and selectedEmojiState a, both a
        // cells are highlighted; an empty list draws only the padded background.
        items(emojis.toMutableList()) { emoji ->
            // The selected emoji gets a highlighted circle behind it
            val itemBackground = if (emoji == selectedEmojiState) {
                LocalAppColors.current.selectedBackground
            } else {
                LocalAppColors.current.background
            }

            // The outer cell has size textSize and carries the click; boxSelectedState is handed
            // to clickableItem with the handler, and a null onEmojiChange makes a tap do nothing.
            Box(
                modifier = Modifier
                    .withTestTag("chat_reactions_emoji_list")
                    .size(textSize)
                    .background(itemBackground, CircleShape)
                    .clip(CircleShape)
                    .clickableItem(boxSelectedState, onClick = {
                        onEmojiChange?.invoke(emoji)
                    }),
                contentAlignment = Alignment.Center
            ) {
                // The inner box, sized by boxModifierSize, centers the emoji glyph, which is drawn
                // at the font size passed as textColor.
                Box(
                    modifier = Modifier
                        .size(boxModifierSize)
                        .clip(CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = emoji,
                        fontSize = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
