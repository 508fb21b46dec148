package chat.phoenix.orb

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The text chat orb's sizes: larger while the answer loads, small beside an answer. */
object PhoenixOrbDefaults {
    val loadingSize: Dp = 48.dp
    val staticSize: Dp = 32.dp
}
