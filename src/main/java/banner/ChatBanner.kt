/*
 * Draws the banner as one clickable column with two optional lines, and takes the text colours
 * from the app theme rather than from parameters.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.header.ChatHeaderInfo
import app.compose.screen.ThemeLocals.LocalAppColors

/** The chat's banner over its header: the header info's title and subtitle, on the given colour. */
@Composable
fun ChatBanner(
    modifier: Modifier = Modifier,
    info: ChatHeaderInfo,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // Background and clickable come before padding, so the colour and the touch area also cover
    // the 12 dp padding.
    Column(modifier = modifier.fillMaxWidth().background(backgroundColor).clickable(onClick = onClick).padding(12.dp)) {
        // A null title draws nothing, so the subtitle moves up with no gap.
        info.title?.let { Text(text = it, color = LocalAppColors.current.textPrimary) }
        // With both null only the padding is left, which makes a 24 dp tall strip.
        info.subtitle?.let { Text(text = it, color = LocalAppColors.current.textSecondary) }
    }
}
