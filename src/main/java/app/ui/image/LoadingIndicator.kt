package app.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals

/**
 * A spinner of [color] over [trackColor], centred in the space [modifier] gives it; it is drawn
 * while an image loads.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = Color.Transparent,
    color: Color = ThemeLocals.LocalColors.current.accent,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color, strokeWidth = strokeWidth, trackColor = trackColor)
    }
}
