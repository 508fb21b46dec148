package app.math.range

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext
/**
 * Renders a single grid pass (e.g. horizontal or vertical lines) within the shared [ChartContext].
 */
public interface GridDrawer {
    /**
     * Declared on DrawScope so implementations can call its members without qualifying them; it must be
     * called with an DrawScope in scope.
     */
    public fun DrawScope.draw(chartContext: ChartContext)
}
