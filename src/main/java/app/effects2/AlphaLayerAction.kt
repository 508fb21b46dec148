package app.effects2

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerAction(
    private val alpha: Float
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Throws ClassCastException unless the argument is a GraphicsLayerScope.
        val layer = arg as GraphicsLayerScope
        layer.alpha = alpha
        return Unit
    }
}
