/*
 * Shows a setup action as a FLOW card with its title and image, sized only by the passed modifier;
 * clicks return the action.
 */
package actioncard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun FlowLinkActionCard(modifier: Modifier = Modifier, action: ChatItem.SetupAction, onClick: (ChatItem.SetupAction) -> Unit) {
    ActionCardClickable(modifier = modifier, title = action.title, imageUrl = action.imageUrl, cardType = ActionCardType.FLOW, onClick = { onClick(action) })
}
