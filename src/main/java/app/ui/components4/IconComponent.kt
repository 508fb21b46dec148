package app.ui.components4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A list row's icon, given no picture by its callers: a plain dot in [tint], in the space of [modifier].
 */
@Composable
fun IconComponent(tint: Color, modifier: Modifier = Modifier) {
    Box(modifier.background(tint, CircleShape))
}
