/*
 * Shows a countdown text centred over a 96 dp icon. The text is built as hours:minutes:seconds
 * from the three strings exactly as given. It uses the heading colour when enabled and the
 * secondary colour otherwise.
 */
package app.streaks.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals

/**
 * The activation countdown: hours, minutes and seconds left over the activation type's icon,
 * greyed out once the countdown is over.
 */
@Composable
fun FormEntry(
    hours: String,
    minutes: String,
    seconds: String,
    enabled: Boolean,
    @DrawableRes backgroundIconRes: Int,
) {
    Box(contentAlignment = Alignment.Center) {
        // A null contentDescription makes the icon decorative, so accessibility services read only
        // the time.
        Image(painter = painterResource(backgroundIconRes), contentDescription = null, modifier = Modifier.size(96.dp))
        Row(horizontalArrangement = Arrangement.Center) {
            // No padding or formatting is added: hours "1", minutes "5" and seconds "9" show as
            // "1:5:9", so callers must pass already padded parts.
            Text(
                "$hours:$minutes:$seconds",
                color = if (enabled) ThemeLocals.LocalColors.current.textHeading else ThemeLocals.LocalColors.current.textSecondary,
                style = ThemeLocals.LocalHeadingTypography.current.titleSmall,
            )
        }
    }
}
