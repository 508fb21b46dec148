/*
 * Draws one filled circle used as an indicator dot.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A round dot of [size] in [color]. */
@Composable
fun dotIndicator(modifier: Modifier, size: Dp, color: Color) {
    // The caller's modifier comes first; size is applied before background, so the circle fills
    // exactly size by size.
    Box(modifier = modifier.size(size).background(color, CircleShape))
}
