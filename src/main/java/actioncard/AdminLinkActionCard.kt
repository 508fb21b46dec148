/*
 * Shows a reschedule-call chat item as a full-width ADMIN card through ActionCardClickable, filled
 * by RescheduleCallCardContent; tapping it hands that same item to onClick.
 */
package actioncard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun AdminLinkActionCard(modifier: Modifier = Modifier, action: ChatItem.RescheduleCall, onClick: (ChatItem.RescheduleCall) -> Unit) {
    ActionCardClickable(modifier = modifier.fillMaxWidth(1f), title = action.title, cardType = ActionCardType.ADMIN, content = { RescheduleCallCardContent(action) }, onClick = { onClick(action) })
}
