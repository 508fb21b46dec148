/*
 * Shows a chat card as a MEDIA card through ActionCardClickable, passing image, title, subtitle
 * and R.drawable.placholder as cardImage.
 */
package actioncard

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.slot.DateUtils2
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun MediaActionCard(modifier: Modifier = Modifier, action: ChatItem.ChatCard, onClick: (ChatItem.ChatCard) -> Unit) {
    // Differs from FlowMediaActionCard only in cardType; a null duration leaves dateText null
    // instead of formatting it.
    ActionCardClickable(
        modifier = modifier,
        imageUrl = action.imageUrl,
        subtitle = action.subtitle,
        title = action.title,
        dateText = action.duration?.let { DateUtils2.formatHoursMinutes(it, true) },
        cardType = ActionCardType.MEDIA,
        onClick = { onClick(action) },
        cardImage = R.drawable.placholder,
    )
}
