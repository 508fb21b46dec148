/*
 * Renders a BelreVel chat item as a FLOW card with title and image; width comes only from the
 * caller's modifier, and a click returns the item.
 */
package actioncard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun FlowActionCard(modifier: Modifier = Modifier, action: ChatItem.BelreVel, onClick: (ChatItem.BelreVel) -> Unit) {
    ActionCardClickable(
        modifier = modifier,
        title = action.title,
        imageUrl = action.imageUrl,
        cardType = ActionCardType.FLOW,
        onClick = { onClick(action) }
    )
}
