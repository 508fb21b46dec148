package chat.channel2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import com.talratix.guarda.R

/**
 * The warning ChatChannelView draws over the channel while notifications are off: a tap on it is
 * reported to [onClick], its close button hides it and tells [onDismiss]; when it shows, whether
 * notifications are on now goes to [onPermissionChecked].
 */
@Composable
fun ChatInput(isEnabled: Boolean, onClick: () -> Unit, onDismiss: () -> Unit, onPermissionChecked: (Boolean) -> Any?) {
    var shown by remember { mutableStateOf(isEnabled) }
    if (!shown) return
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        onPermissionChecked(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(stringResource(R.string.chat_notifications_warning), modifier = Modifier.weight(1f))
        Text(stringResource(R.string.chat_notifications_warning_close), modifier = Modifier.clickable {
            shown = false
            onDismiss()
        })
    }
}
