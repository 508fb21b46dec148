package app.chat.header2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R

/**
 * The channel header while the member's therapist is away: the temporary therapist's name and,
 * with a return date, who is away until when.
 */
@Composable
fun PhoenixChannelHeaderContent(view: ComposeView, avatarSize: Int, header: PhoenixChannelHeaderComponent) {
    Column {
        Text(header.title)
        if (header.showActions && header.description != null) {
            Text(stringResource(R.string.chat_header_pto_subtitle, header.therapistFirstName, header.description))
        }
    }
}
