/*
 * Draws a placeholder block in the theme's shimmerStart colour, within the given shape.
 */
package shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * A grey block that stands for content still loading: full width, [height] tall when given.
 */
@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier.fillMaxWidth(),
    height: Dp? = null,
    shape: Shape = RoundedCornerShape(0),
) {
    // A given height also forces full width, even over the caller's modifier. Without a height,
    // the modifier alone sizes the box: the default fills the width but sets no height.
    val sized = if (height != null) modifier.fillMaxWidth().height(height) else modifier
    Box(sized.background(LocalAppColors.current.shimmerStart, shape))
}
