package layout

import androidx.compose.ui.unit.dp

/** The troubleshooting screen's picture and bullet sizes. */
object TroubleshootingDimens {
    val imageSize = 160.dp
    val bulletSize = 4.dp
}
