/*
 * Placement step used by CenteredItemLayout: it puts the measured child at xOffset from the left,
 * at the top.
 */
package app.lorralia.visualsignals

import androidx.compose.ui.layout.Placeable

class PlaceableLayout( private val placeable: Placeable, private val xOffset: Int):
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(xOffset, 0)
        }
    }
}
