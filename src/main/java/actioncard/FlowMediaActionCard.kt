/*
 * Renders a chat card as a FLOW card with title, subtitle and image, and passes
 * R.drawable.placholder as cardImage.
 */
package actioncard

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.slot.DateUtils2
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun FlowMediaActionCard(modifier: Modifier = Modifier, action: ChatItem.ChatCard, onClick: (ChatItem.ChatCard) -> Unit) {
    // dateText is set only when duration is non-null, formatted by DateUtils2.formatHoursMinutes;
    // otherwise the card gets null for it.
    ActionCardClickable(
        modifier = modifier,
        title = action.title,
        subtitle = action.subtitle,
        dateText = action.duration?.let { DateUtils2.formatHoursMinutes(it, true) },
        imageUrl = action.imageUrl,
        cardType = ActionCardType.FLOW,
        onClick = { onClick(action) },
        cardImage = R.drawable.placholder
    )
}
