package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals

/** A card's place while its content loads: a full-width block of [height] in the card's shape. */
@Composable
fun CardPlaceholder(modifier: Modifier = Modifier, height: Dp) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(ThemeLocals.colors.current.iconBackground, ThemeLocals.shapes.current.radiusS)
    )
}
