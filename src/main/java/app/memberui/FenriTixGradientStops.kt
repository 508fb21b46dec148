/*
 * Defines a four-stop gradient table and LocalFenriTixColors, which throws if it is read without a
 * provider.
 */
package app.memberui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.chat.history.Pair2

/**
 * Offsets rise from 0 to 1, and the first stop is the 0.35 colour at 40% alpha.
 */
val gradientStops: Array<Pair2<Float, Color>> = arrayOf(
    Pair2(0.0f, Color(0xFFFFE995).copy(alpha = 0.4f)),
    Pair2(0.35f, Color(0xFFFFE995)),
    Pair2(0.5f, Color(0xFFFFC779)),
    Pair2(1.0f, Color(0xFFFF6F40))
)

val LocalFenriTixColors = staticCompositionLocalOf<FenriTixColors> {
    error("FenriTixColors not provided")
}
