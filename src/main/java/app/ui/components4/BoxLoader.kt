/*
 * Wraps content in an elevated, coloured Surface with a chosen shape. The Surface is raised to a
 * high z-index by default, so it draws above its siblings.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun BoxLoader(
    modifier: Modifier = Modifier,
    elevation: Dp,
    zIndex: Float = 1000f,
    backgroundColor: Color,
    shape: Shape = RectangleShape,
    content: @Composable () -> Unit
) {
    // The caller's modifier is not applied to the Surface, which gets only zIndex. Size, padding
    // and alignment from modifier therefore shape the inner Box instead.
    Surface(
        modifier = Modifier.zIndex(zIndex),
        shape = shape,
        color = backgroundColor,
        elevation = elevation
    ) {
        Box(modifier = modifier) {
            content()
        }
    }
}
