package weekly.report.components

import androidx.compose.runtime.State

// Fades the badge in and slides it in from the left, further for each later index
internal class BadgeRotationLayerBlock(val progressState: State<Float>, val index: Int) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        with(graphicsLayer) {
            alpha = progressState.value
            // At progress 0, index 2 sits 2400 px left. At progress 1, every badge has zero
            // offset.
            translationX = (index + 1) * -800f * (1 - progressState.value)
        }
    }
}
