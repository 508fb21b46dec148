/*
 * Fixed dp sizes that LokiHeader uses to pad its text card and orb.
 */
package app.loki.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LokiSizes {
    val smallSize: Dp = 18.dp
    val mediumSize: Dp = 40.dp
    val largeSize: Dp = 80.dp
}
