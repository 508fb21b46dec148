package actioncard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun AdminBadgeActionCard(modifier: Modifier = Modifier, action: ChatItem.Renravo, onClick: (ChatItem.Renravo) -> Unit) {
    // Full width, with renravo details as custom content; the click hands back the same
    // action.
    ActionCardClickable(
        modifier = modifier.fillMaxWidth(1f),
        title = action.title,
        cardType = ActionCardType.ADMIN,
        content = { RenravoCardContent(action) },
        onClick = { onClick(action) }
    )
}
