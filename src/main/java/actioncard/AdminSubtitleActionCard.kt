/*
 * Displays a schedule-call item as a full-width ADMIN card whose subtitle joins the date and time.
 */
package actioncard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.ui.domain.actioncard.ActionCardType

@Composable
fun AdminSubtitleActionCard(
    modifier: Modifier = Modifier,
    action: ChatItem.ScheduleCall,
    onClick: (ChatItem.ScheduleCall) -> Unit
) {
    ActionCardClickable(
        modifier = modifier.fillMaxWidth(1f),
        title = action.title,
        subtitle = (action.dateRes?.let {
            // A date resource id wins over the raw date string, so date "Mon 3" and time "10:00"
            // give "Mon 3 • 10:00".
            stringResource(it)
        } ?: action.date) + " • " + action.time,
        cardType = ActionCardType.ADMIN,
        content = { ScheduleCallCardContent(action) },
        onClick = { onClick(action) }
    )
}
