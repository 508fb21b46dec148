package app.math.range

import app.ui9.ChartContext
import p1.e_2

/**
 * Renders a single grid pass (e.g. horizontal or vertical lines) within the shared [ChartContext].
 */
public interface GridDrawer {
    /**
     * Declared on e_2 so implementations can call its members without qualifying them; it must be
     * called with an e_2 in scope.
     */
    public fun e_2.draw(chartContext: ChartContext)
}
