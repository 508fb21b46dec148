package app.effects2

import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerAction(
    private val alpha: Float
) : Function1<Any?, Any?> {
    /**
     * Sets the layer alpha, exactly as AlphaLayerAction does.
     */
    override fun invoke(arg: Any?): Any? {
        val layer = arg as GraphicsLayerScope
        layer.alpha = alpha
        return Unit
    }
}
