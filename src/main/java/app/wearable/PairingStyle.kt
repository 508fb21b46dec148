package app.wearable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Sizes and colours of the band search (app.navigation13.PairingScreen): its progress indicator and the placeholder
 * that stands for the list while no band is found.
 */
object PairingStyle {
    val progressSize = 24.dp
    val placeholderColor = Color(0xFFE3E7EC)
}
