/*
 * Holds one alpha value and, each time it is invoked, writes that value to the given graphics
 * layer scope's alpha.
 */
package app.effects2

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerFloatSetterC(
    private val alpha: Float
): Function1<GraphicsLayerScope, Unit> {
  override fun invoke(scope: GraphicsLayerScope) {
    scope.alpha = alpha }
}
