package renravo.goals

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.DpSize

/**
 * Only height is compared, so a width-only change never calls onSizeChanged.
 */
class DrawBehindCallback(
    val size: DpSize,
    val onSizeChanged: (DpSize) -> Unit
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val drawSize = with(drawScope) { this.size.toDpSize() }
        // Reports the drawn size only when its height differs from the known one
        if (size.height != drawSize.height) {
            onSizeChanged(drawSize)
        }
    }
}
