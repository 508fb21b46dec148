package app.theme

import androidx.compose.ui.unit.dp

/** Fixed sizes of the screens' pieces: an illustration's side (the wearable unsupported step's). */
object Sizes {
    val illustration = 160.dp
}
