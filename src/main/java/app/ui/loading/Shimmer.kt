package app.ui.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import shimmer.shimmer as shimmerModifier

/**
 * A loading placeholder: the space it is given, in [backgroundColor] in the shape [radius], shimmering.
 */
@Composable
fun shimmer(backgroundColor: Color, radius: Shape) {
    Box(Modifier.fillMaxSize().background(backgroundColor, radius).shimmerModifier(visible = true, shape = radius))
}
