/*
 * Draws a scanner overlay: a half-transparent tint over the whole draw area with a rounded window
 * cleared out of it. The tint and the erase both happen on an offscreen layer, so BlendMode.Clear
 * removes only the tint and whatever lies beneath the overlay shows through the window.
 */
package app.camera3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

class CameraOverlayDrawer(
    val color: Long,
    val offsetX: Float,
    val offsetY: Float,
    val inset: Float
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val size = scope.size
        val outWidth = size.width
        val outHeight = size.height

        val canvas = scope.drawContext.canvas.nativeCanvas
        val checkpoint = canvas.saveLayer(null, null)

        // Draw the background in the given color at 50% alpha
        scope.drawRect(
            color = Color(color.toULong()).copy(alpha = 0.5f)
        )

        // Draw the transparent cut out
        scope.drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset((outWidth - offsetX) / 2f, (outHeight - offsetY) / 2f - inset),
            size = Size(offsetX, offsetY),
            cornerRadius = CornerRadius(30f, 30f),
            blendMode = BlendMode.Clear
        )

        canvas.restoreToCount(checkpoint)
    }
}
