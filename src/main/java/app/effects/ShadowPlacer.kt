/*
 * Places two placeables. The first is offset to (totalWidth − inset, totalHeight − inset) and the
 * second sits at the origin. placeRelative mirrors x in right-to-left layouts.
 */
package app.effects

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class ShadowPlacer(
    private val totalWidth: Int,
    private val inset: Int,
    private val totalHeight: Int,
    private val contentPlaceable: Placeable,
    private val backgroundPlaceable: Placeable
) : (PlacementScope) -> Unit {

    override fun invoke(scope: PlacementScope) {
        val y = totalHeight - inset
        with(scope) {
            // Zuerst versetzt um die Einrückung, danach am Ursprung darüber platzieren
            contentPlaceable.placeRelative(
                x = totalWidth - inset,
                y = y
            )

            // This one is placed later, so it draws on top of the first.
            backgroundPlaceable.placeRelative(
                x = 0,
                y = 0
            )
        }
    }
}
